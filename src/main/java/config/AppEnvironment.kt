/*
 * Treats debug builds as the test environment, judged only by the generated BuildConfig.DEBUG
 * flag.
 */
package config

import com.velvidex.app.BuildConfig

object AppEnvironment {
    fun isTestEnvironment(): Boolean = BuildConfig.DEBUG
}
