/*
 * Checks that the test app runs BaseApp and that BaseApp's onCreate hands itself to the ad SDK.
 */
package com.velvidex.base.business.base

import com.meltezo.adv2.AdSdkV2
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {

    @Test
    fun manifestStartsBaseAppWhichStartsTheAdSdk() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApp)
        // AdSdkV2 keeps the Application passed to init, so sameness proves init ran with this app.
        assertSame(app, AdSdkV2.instance().application)
    }
}
