/*
 * Groups small helpers for the app. It keeps a consent flag in the shared MMKV store under
 * "keyAgree" and builds a memory summary from ActivityManager. It opens the support chat in
 * WebActivity with the common headers appended through PrivacyUrls.addHeadersToUrl. It also
 * compares dotted version strings, sending any segment that will not parse to the crash reporter.
 */
package app.main

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyd.zzlc.common.component.WebActivity
import com.whyd.zzlc.global.GlobalInstance

/**
 * 通用工具。
 */
object AppUtils {

    /**
     * If the key was never written this returns false, so consent counts as not given until
     * setAgreed runs.
     */
    fun isAgreed(): Boolean = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

    /**
     * Builds three lines from byte counts divided by 1024 twice and cut to whole MB, so 8589934592
     * bytes total gives 8192MB. If the activity service is unavailable, only the bare labels are
     * returned.
     */
    fun getMemoryInfo(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        var memoryInfoText = "总内存："
        val usageInfo = "已使用内存"
        var freeInfo = "可用内存:"
        if (am != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            val total = memoryInfo.totalMem
            val free = memoryInfo.availMem
            val usage = total - free
            memoryInfoText = "总内存:" + total / 1024 / 1024 + "MB"
            freeInfo = "可用内存:" + free / 1024 / 1024 + "MB"
            return "$memoryInfoText\n$usageInfo:${usage / 1024 / 1024}MB\n$freeInfo"
        }
        return "$memoryInfoText\n$usageInfo\n$freeInfo"
    }

    fun openOnlineService(app: NoBindActivity) {
        val userId = GlobalInstance.getUserId()
        app.launchActivity(
            WebActivity::class.java,
            Bundle().apply {
                putString("title", "在线客服")
                // The chat URL already has a '?', so addHeadersToUrl joins the headers with '&'
                // after the user id and fixed app version.
                putString(
                    "linkUrl",
                    PrivacyUrls.addHeadersToUrl(
                        "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=zzlc&productName=" +
                                "猪猪来财" +
                                "&userId=$userId&appVersion=1.1.0"
                    )
                )
            }
        )
    }

    /** 按 "." 分段比较版本号：大于返回 1，小于返回 -1，相等返回 0；解析失败返回 -1。 */
    fun compareVersions(version1: String, version2: String): Int {
        val levels1 = version1.split(".")
        val levels2 = version2.split(".")
        val length = maxOf(levels1.size, levels2.size)
        // A missing segment counts as 0, so "1.2" equals "1.2.0". Segments compare as integers, so
        // "1.10" against "1.9" returns 1.
        for (i in 0 until length) {
            try {
                val v1 = if (i < levels1.size) levels1[i].toInt() else 0
                val v2 = if (i < levels2.size) levels2[i].toInt() else 0
                val compare = v1 - v2
                if (compare > 0) return 1
                if (compare < 0) return -1
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
        }
        return 0
    }
}
