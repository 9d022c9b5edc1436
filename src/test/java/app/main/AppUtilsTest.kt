/*
 * Tests AppUtils under Robolectric: a consent flag that persists once set, a memory summary in
 * megabytes, the online-service launch into WebActivity with user id and shared headers in the
 * URL, and version comparison that reports bad parts to CrashReport. Shared header and user-id
 * state is reset after each test.
 */
package app.main

import android.app.ActivityManager
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.whyd.zzlc.common.component.WebActivity
import com.whyd.zzlc.global.GlobalInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @After
    fun reset() {
        // Common.headers and the user id are process-wide objects, so leftovers would leak into
        // the next test's URLs.
        Common.headers.clear()
        GlobalInstance.setUserId("")
    }

    @Test
    fun consentFlagIsKeptOnceSet() {
        // Starts false because each Robolectric test begins with empty app storage.
        assertFalse(AppUtils.isAgreed())
        AppUtils.setAgreed()
        assertTrue(AppUtils.isAgreed())
    }

    @Test
    fun memoryInfoInMegabytes() {
        val app = RuntimeEnvironment.getApplication()
        // 4096L shl 20 is 4096 MB in bytes; used memory comes out as 4096 - 1024 = 3072 MB.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4096L shl 20; availMem = 1024L shl 20 }
        )
        assertEquals("总内存:4096MB\n已使用内存:3072MB\n可用内存:1024MB", AppUtils.getMemoryInfo(app))
    }

    @Test
    fun onlineServiceOpensWebActivityOnTheChatUrl() {
        GlobalInstance.setUserId("42")
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        // A plain NoBindActivity serves as the launching context; the started intent is only
        // captured, not run.
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        AppUtils.openOnlineService(activity)

        val intent = shadowOf(activity).nextStartedActivity
        // Headers a=1 and b=2 follow the fixed parameters in insertion order, and userId comes
        // from GlobalInstance.
        val url = "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=zzlc" +
                "&productName=猪猪来财&userId=42&appVersion=1.1.0&a=1&b=2"
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("在线客服", intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("linkUrl"))

        // Launching WebActivity with the captured intent proves the extras AppUtils writes are the
        // ones WebActivity reads.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        // WebActivity's WebView is the only child of the content frame.
        val webView = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun versionsCompareByNumericParts() {
        // Parts compare as numbers, so 10 beats 9 and 1.10 beats 1.2; a missing part counts as 0,
        // so 1.0 equals 1.0.0.
        assertEquals(1, AppUtils.compareVersions("1.2.10", "1.2.9"))
        assertEquals(-1, AppUtils.compareVersions("1.2", "1.10"))
        assertEquals(0, AppUtils.compareVersions("1.0", "1.0.0"))
    }

    @Test
    fun versionPartThatIsNoNumberIsReported() {
        // A part that is not a number makes the comparison return -1 and posts the
        // NumberFormatException to CrashReport, which logs it under tag CrashReport.
        assertEquals(-1, AppUtils.compareVersions("1.x", "1.0"))
        val report = ShadowLog.getLogsForTag("CrashReport").single()
        assertTrue(report.throwable is NumberFormatException)
        // The report names the main thread, where Robolectric runs the test.
        assertEquals("caught on thread " + Looper.getMainLooper().thread.name, report.msg)
    }
}
