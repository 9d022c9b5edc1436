/*
 * Tests how MidHitService turns ad requests and actions into HitProperty events, which are logged
 * as one JSON object each under tag HitProperty so a test reads back what was sent, in order. It
 * covers exposure request counters, the skip string, the filter id list, element URIs, loading and
 * use-time spans, and video events. Global SDK state a test changes, such as the skip string or
 * the filter list, is set back before asserting.
 */
package com.meltezo.adv2.mid

import android.content.pm.PackageInfo
import com.meltezo.adv2.config.AdConfigData
import com.meltezo.adv2.glob.PickAdManager
import com.meltezo.base.sdk.ad.config.BaseAdRequestConfig
import com.meltezo.base.sdk.ad.model.AdInfoEntity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MidHitServiceTest {
    /**
     * Values are chosen so formatted output can be checked, e.g. coef 1.5 prints as 1.50; a fresh
     * request is built for each test.
     */
    private val request = BaseAdRequestConfig().apply {
        posId = 7; adid = "ad1"; adPage = "home"; hitAdPostion = 2; hid = "h1"
        coefEcpm = 18.45; coef = 1.5; originalEcpm = 12.3
    }

    /**
     * Each log message is one event object holding the event name and a nested properties object.
     */
    private fun events() = ShadowLog.getLogsForTag("HitProperty").map { JSONObject(it.msg) }

    private fun properties() = events().map { it.getJSONObject("properties") }

    /**
     * extend1 of the app-state event is itself a JSON string whose apps array holds install
     * states; only the first entry is checked.
     */
    private fun installed(appState: JSONObject) =
        JSONObject(appState.getJSONObject("properties").getString("extend1"))
            .getJSONArray("apps").getJSONObject(0).getString("installed")

    /**
     * The true, "none" and false arguments reappear in extend4 as isCache, reason and isReward.
     */
    private fun exposure() = MidHitService.v2HitExposure(request, 1, 500, true, "none", "uri", false)

    @Test
    fun exposureIsReportedWithRequestCounts() {
        // Two failures and three successes give req_count 5 and req_ok_count 3 in extend5.
        repeat(2) { MidHitService.onExposureReqFail() }
        repeat(3) { MidHitService.onExposureReqOk() }
        exposure()
        // One exposure sends two events, AdData first and otherAppState second.
        val (event, appState) = events()
        val p = event.getJSONObject("properties")
        assertEquals("AdData", event.getString("event"))
        assertEquals("exposure", p.getString("ad_action"))
        assertEquals(7, p.getInt("pos_id"))
        // extend1 is coefEcpm; extend2 prints coef and originalEcpm with two decimals, so 1.5 and
        // 12.3 become 1.50 and 12.30.
        assertEquals("18.45", p.getString("extend1"))
        assertEquals("Coef:1.50 | OriginalEcpm:12.30", p.getString("extend2"))
        assertEquals("isCache:true,reason:none,isReward:false", p.getString("extend4"))
        assertEquals("{\"req_count\":5,\"req_ok_count\":3}", p.getString("extend5"))
        assertEquals("otherAppState", appState.getString("event"))
        // The package is not installed in a fresh Robolectric package manager, so installed is the
        // string false.
        assertEquals("false", installed(appState))
    }

    @Test
    fun nextExposureCountsAfreshAndSeesInstalledApp() {
        MidHitService.onExposureReqOk()
        exposure()
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.hunyuan.app.chat" })
        // The first exposure reset the counters, so this one reports zero requests, and the
        // package installed in between now reads as installed.
        exposure()
        val events = events()
        // Indexes 2 and 3 are the second exposure's pair, after the first exposure's AdData and
        // app-state events.
        assertEquals("{\"req_count\":0,\"req_ok_count\":0}", events[2].getJSONObject("properties").getString("extend5"))
        assertEquals("true", installed(events[3]))
    }

    @Test
    fun skipStringOnlyAfterASkippedAd() {
        PickAdManager.getInstance().skipStr = "skip:3"
        exposure()
        request.pickAfterSkipAd = true
        exposure()
        PickAdManager.getInstance().skipStr = ""
        // extend3 is empty for the plain request and carries the skip string only once
        // pickAfterSkipAd is set.
        assertEquals(listOf("", "skip:3"), properties().filter { it.has("extend3") }.map { it.getString("extend3") })
    }

    @Test
    fun pageNameIsTheFilterIdListOnceConfigured() {
        val config = AdConfigData.getInstance().config
        // Before any list is set, page_name is empty.
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.rewardVideo, 7)
        config.filterIdList = listOf("11", "12")
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.rewardVideo, 7)
        // Setting the list back to null still yields the earlier list, so MidHitService keeps the
        // last list it saw.
        config.filterIdList = null
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.rewardVideo, 7)
        // The list is written as a JSON array string.
        assertEquals(listOf("", "[\"11\",\"12\"]", "[\"11\",\"12\"]"), properties().map { it.getString("page_name") })
    }

    @Test
    fun actionsTakeElementUriFromAdOrRequest() {
        val ad = AdInfoEntity().apply { hitID = "hit9"; rewardInvalidMsg = "too fast" }
        // Click and reward take element_uri from the ad's hitID; close and skip, which get no ad,
        // use the request's hid.
        MidHitService.v2HitAdClick(request, 1, 10, ad)
        ad.rewardInvalid = true
        MidHitService.v2HitAdReward(request, 1, 10, ad)
        MidHitService.v2HitAdClose(request, 1, 10)
        MidHitService.v2HitAdSkip(request, 1, 10)
        val p = properties()
        assertEquals(listOf("click", "reward", "close", "skip"), p.map { it.getString("ad_action") })
        assertEquals(listOf("hit9", "hit9", "h1", "h1"), p.map { it.getString("element_uri") })
        // extend4 appears only on the reward event, carrying rewardInvalidMsg because
        // rewardInvalid is true; the others leave it out, so optString gives null.
        assertEquals(listOf(null, "too fast", null, null), p.map { it.optString("extend4", null) })
    }

    @Test
    fun loadingIsReportedOnceFromTheSdkStart() {
        // Only the first call reports, so e2 is dropped.
        MidHitService.hitLoading("e1")
        MidHitService.hitLoading("e2")
        val p = properties().single()
        assertEquals("app_loading", p.getString("ad_action"))
        assertEquals("e1", p.getString("extend2"))
        // minus is measured from the SDK start time, which ApiMidServiceV2 recorded when
        // BaseApp.onCreate started the SDK, so it stays within a minute and is never negative.
        assertTrue(p.getLong("minus") in 0..60_000)
    }

    @Test
    fun appUseTimeCoversTheTimeSinceThePreviousCall() {
        // With startTm at 0 the first call reports minus 0; each call records its time as extend2,
        // which the next call takes as extend1.
        MidHitService.startTm = 0
        MidHitService.hitAppUseTm("a")
        Thread.sleep(20)
        MidHitService.hitAppUseTm("b")
        val (first, second) = properties()
        assertEquals(0, first.getLong("minus"))
        assertEquals(first.getLong("extend2"), second.getLong("extend1"))
        assertEquals(second.getLong("extend2") - second.getLong("extend1"), second.getLong("minus"))
        // minus is extend2 - extend1 and covers at least the 20 ms slept.
        assertTrue(second.getLong("minus") >= 20)
    }

    @Test
    fun videoEventsCarryTheirFields() {
        // Each ReqType maps to its own label in extend1 of the request event.
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.rewardVideo, 7)
        MidHitService.v2HitVideoLoadSuccess(request, 1, 30)
        MidHitService.v2HitVideoLoadFail(request, "file.mp4", 1, 40, "page")
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.splash, 7)
        MidHitService.v2HitRequestVideo(MidHitService.ReqType.insertAd, 7)
        val p = properties()
        assertEquals(listOf("cocos_video_request", "video_load_finish", "video_load_finish_fail", "cocos_video_request", "cocos_video_request"), p.map { it.getString("ad_action") })
        assertEquals(listOf("激励视频", "闪屏", "插屏"), listOf(p[0], p[3], p[4]).map { it.getString("extend1") })
        assertEquals("h1", p[1].getString("element_uri"))
        // minus carries the elapsed-time argument, 30 here.
        assertEquals(30, p[1].getLong("minus"))
        assertEquals("file.mp4", p[2].getString("extend1"))
        // For a failed load the file name goes to extend1 and the page argument replaces the
        // request's adPage.
        assertEquals("page", p[2].getString("ad_page"))
    }
}
