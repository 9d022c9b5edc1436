/*
 * Starts MMKV and then the ad SDK when the process starts, and keeps one AppInfo shared by the
 * whole process.
 */
package com.velvidex.base.business.base

import android.app.Application
import com.meltezo.adv2.AdSdkV2
import com.tencent.mmkv.MMKV

open class BaseApp : Application() {

    class AppInfo {
        /**
         * ShellConfig reads this flag when it picks its URLs.
         */
        var isLock = false
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AdSdkV2.instance().init(this)
    }

    companion object {
        val appInfo = AppInfo()
    }
}
