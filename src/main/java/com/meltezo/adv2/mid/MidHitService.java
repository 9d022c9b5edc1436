/*
 * Builds and sends the ad SDK's analytics hits: app loading, app usage time, video requests,
 * exposures, video load results, and close, click, skip and reward actions. Each public method
 * fills a HitProperty builder from a BaseAdRequestConfig and its own arguments, then sends it. The
 * methods share static state. A one-shot loading flag limits the loading hit. The filter ids are
 * cached as JSON and used as page_name. A running start time splits app usage into spans. Two
 * counters are bumped by onExposureReqOk and onExposureReqFail, then reported and zeroed by
 * v2HitExposure. After each exposure hit, a second hit reports whether one fixed package is
 * installed.
 */
package com.meltezo.adv2.mid;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meltezo.adv2.AdSdkV2;
import com.meltezo.adv2.config.AdConfigData;
import com.meltezo.adv2.glob.PickAdManager;
import com.meltezo.adv2.helper.ALog;
import com.meltezo.adv2.hit.HitProperty;
import com.meltezo.adv2.mid.hit.MidHitProperty;
import com.meltezo.adv2.service.DebugHitReportService;
import com.meltezo.base.sdk.ad.config.BaseAdRequestConfig;
import com.meltezo.base.sdk.ad.model.AdInfoEntity;
import com.meltezo.base.sdk.log.DebugReport;
import com.meltezo.base.sdk.util.GsonUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MidHitService {

    private static boolean isLoadingHitSent;
    /**
     * Stays empty while the config's filterIdList is null, so getFilterIdStr retries on every call
     * until the list exists.
     */
    private static String filterIdStr = "";
    /**
     * Start of the current usage span; zero or negative means no span has started yet.
     */
    public static long startTm = 0;
    /**
     * These count exposure requests since the last exposure hit, and they are atomic so callers on
     * any thread can bump them.
     */
    private static final AtomicInteger lastExposureReqFailCount = new AtomicInteger(0);
    private static final AtomicInteger lastExposureReqSuccessCount = new AtomicInteger(0);

    public static void hitLoading( String error) {
        // isLoadingHitSent limits app_loading to one report per process. minus is the time since
        // ApiMidServiceV2's start time.
        if (!isLoadingHitSent){
            long minus = System.currentTimeMillis() - ApiMidServiceV2.getInstance().getStartTime();
            // extend1 is the wall-clock time of this hit, and extend2 is the caller's error text
            // as given.
            MidHitProperty.hit("AdData")
                    .put("ad_action", MidHitActions.appLoading)
                    .put("minus", minus)
                    .put("extend1", System.currentTimeMillis())
                    .put("extend2", error)
                    .send();
            isLoadingHitSent = true;
        }
    }

    private static String getFilterIdStr() {
        // After the first non-empty result is cached, later changes to filterIdList are not picked
        // up.
        if (TextUtils.isEmpty(filterIdStr) && AdConfigData.getInstance().getConfig().filterIdList != null) {
            filterIdStr = GsonUtils.toJSONString(AdConfigData.getInstance().getConfig().filterIdList);
        }
        return filterIdStr;
    }

    public static void onExposureReqOk(){
        lastExposureReqSuccessCount.incrementAndGet();
    }

    public static void onExposureReqFail(){
        lastExposureReqFailCount.incrementAndGet();
    }

    private static String getLastExposureReqInfo() {
        int reqFailCount = lastExposureReqFailCount.get();
        int reqOkCount = lastExposureReqSuccessCount.get();
        // For example, 2 failures and 3 successes give {"req_count":5,"req_ok_count":3}.
        return "{\"req_count\":"+(reqFailCount+reqOkCount)+",\"req_ok_count\":"+ reqOkCount +"}";
    }

    /**
     * adType is meant to be a ReqType constant, but source retention means nothing checks this at
     * runtime.
     */
    public static void v2HitRequestVideo(@ReqType String adType, int posId) {
        HitProperty.hitAdDataWithAdAction("cocos_video_request")
                .put("pos_id", posId)
                .put("page_name", getFilterIdStr())
                .put("extend1", adType).send();
    }

    public static void v2HitExposure(BaseAdRequestConfig requestInfo, int adType,
                                     long minus, boolean readCache, String showError,
                                     String toUri, boolean isRewardPoint) {
        // Locale.ENGLISH keeps '.' as the decimal mark, so a coef of 1.5 and an ecpm of 12.3
        // become "Coef:1.50 | OriginalEcpm:12.30".
        HitProperty.hitAdDataWithAdAction("exposure")
                .put("ad_type", adType)
                .put("minus", minus)
                .put("pos_id", requestInfo.getPosId())
                .put("ad_id", requestInfo.getAdid())
                .put("ad_page", requestInfo.getAdPage())
                .put("ad_position", requestInfo.getHitAdPostion())
                .put("element_uri", toUri)
                .put("page_name", getFilterIdStr())
                .put("extend1", String.valueOf(requestInfo.getCoefEcpm()))
                .put("extend2", String.format(Locale.ENGLISH, "Coef:%.2f | OriginalEcpm:%.2f",requestInfo.getCoef(), requestInfo.getOriginalEcpm()))
                .put("extend3", getSkipStr(requestInfo))
                .put("extend4", "isCache:" + readCache + ",reason:" + showError  + ",isReward:"+isRewardPoint)
                .put("extend5", getLastExposureReqInfo())
                .send();
        // Zeroing after the send means the next exposure hit's extend5 covers only requests made
        // since this one.
        lastExposureReqSuccessCount.set(0);
        lastExposureReqFailCount.set(0);

        //元宝app是否安装
        String yuanBaoPkg = "com.tencent.hunyuan.app.chat";
        boolean yuanBaoInstalled = false;
        PackageManager pm = AdSdkV2.instance().getApplication().getPackageManager();
        // getPackageInfo throws when the package is absent, so the catch is the usual
        // not-installed path and the flag stays false.
        try {
            PackageInfo pi = pm.getPackageInfo(yuanBaoPkg, 0);
            yuanBaoInstalled = pi != null;
        } catch (Exception e) {
            e.printStackTrace();
            DebugReport.reportMsg("debug-yb", "adShow error: "+e.getMessage());
        }
        // Produces {"apps":[{"pkgName":...,"appName":...,"installed":"true"}]}, with installed
        // held as a string rather than a boolean.
        String appState = appListToJson(yuanBaoInstalled);
        DebugReport.reportMsg("debug-yb", "adShow hit: "+appState);
        HitProperty.hit("otherAppState").put("extend1", appState).send();
    }

    private static String appListToJson(boolean yuanBaoInstalled) {
        try {
            JSONArray appsArray = new JSONArray();

            JSONObject yuanBaoObj = new JSONObject();
            yuanBaoObj.put("pkgName", "com.tencent.hunyuan.app.chat");
            yuanBaoObj.put("appName", "元宝");
            yuanBaoObj.put("installed", String.valueOf(yuanBaoInstalled));
            appsArray.put(yuanBaoObj);

            JSONObject result = new JSONObject();
            result.put("apps", appsArray);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On a JSON failure the caller still sends this empty string as extend1.
            return "";
        }
    }

    private static String getSkipStr(BaseAdRequestConfig requestInfo) {
        String skipStr = "";
        // The skip text is filled only for requests picked after a skipped ad; for all others
        // extend3 is empty.
        if (requestInfo.isPickAfterSkipAd()) {
            skipStr = PickAdManager.getInstance().getSkipStr();
        }
        return skipStr;
    }

    /**
     * 视频加载成功上报
     */
    public static void v2HitVideoLoadSuccess(BaseAdRequestConfig request, int adType, long minus){
        // Unlike the exposure hit, element_uri here comes from the request's hid, and extend5
        // carries the reward-video cache summary.
        HitProperty.hitAdDataWithAdAction("video_load_finish")
                .put("ad_type", adType)
                .put("minus", minus)
                .put("pos_id", request.getPosId())
                .put("ad_id", request.getAdid())
                .put("ad_page", request.getAdPage())
                .put("ad_position", request.getHitAdPostion())
                .put("element_uri", request.getHid())
                .put("page_name", getFilterIdStr())
                .put("extend1", String.valueOf(request.getCoefEcpm()))
                .put("extend2", DebugHitReportService.getCacheInfos(null))
                .put("extend3","")
                .put("extend5", DebugHitReportService.getAllRewardVideoCacheInfo())
                .send();
    }

    /**
     *  视频加载失败
     */
    public static void v2HitVideoLoadFail(BaseAdRequestConfig request, String uri, int adType, long minus,String page) {
        // ad_page comes from the page argument rather than the request, and the failing uri goes
        // into extend1.
        HitProperty.hitAdDataWithAdAction("video_load_finish_fail")
                .put("ad_type", adType)
                .put("minus",minus)
                .put("pos_id", request.getPosId())
                .put("ad_id",request.getAdid())
                .put("ad_position",request.getHitAdPostion())
                .put("page_name", getFilterIdStr())
                .put("ad_page",page)
                .put("extend1",uri)
                .send();
    }

    /**
     * This is the shared body of the close, click, skip and reward hits; requestInfo must be
     * non-null because every field below reads from it.
     */
    private static void v2HitAdAnyAction(String action,BaseAdRequestConfig requestInfo, int adType,long minus,AdInfoEntity adInfo){
        HitProperty hitProperty = HitProperty.hitAdDataWithAdAction(action);
        // When an ad entity is given, its hitID is the element_uri; otherwise the request's hid is
        // used.
        if (adInfo != null) {
            hitProperty.put("element_uri", adInfo.hitID);
            // extend4 is set only when the reward was marked invalid, so valid rewards leave it
            // unset.
            if (adInfo.rewardInvalid){
                hitProperty.put("extend4", adInfo.rewardInvalidMsg);
            }
        } else {
            hitProperty.put("element_uri", requestInfo.getHid());
        }
        hitProperty.put("ad_type", adType)
                .put("ad_id",requestInfo.getAdid())
                .put("pos_id", requestInfo.getPosId())
                .put("ad_page",requestInfo.getAdPage())
                .put("ad_position",requestInfo.getHitAdPostion())
                .put("page_name", getFilterIdStr())
                .put("minus",minus)
                .put("extend1",String.valueOf(requestInfo.getCoefEcpm()))
                .put("extend2", String.format(Locale.ENGLISH, "Coef:%.2f | OriginalEcpm:%.2f",requestInfo.getCoef(), requestInfo.getOriginalEcpm()))
                .send();
    }

    /**
     * v2上报关闭广告
     */
    public static void v2HitAdClose(BaseAdRequestConfig requestInfo, int adType, long minus){
        // Close and skip pass no ad entity, so their element_uri always falls back to the
        // request's hid.
        v2HitAdAnyAction("close",requestInfo,adType,minus,null);
    }

    /**
     * v2上报点击广告
     */
    public static void v2HitAdClick(BaseAdRequestConfig requestInfo, int adType, long minus, AdInfoEntity ad) {
        v2HitAdAnyAction("click",requestInfo,adType,minus,ad);
    }

    /**
     * v2上报跳过广告
     */
    public static void v2HitAdSkip(BaseAdRequestConfig requestInfo, int adType, long minus) {
        v2HitAdAnyAction("skip",requestInfo,adType,minus,null);
    }

    /**
     * v2上报发放奖励
     */
    public static void v2HitAdReward(BaseAdRequestConfig requestInfo, int adType, long minus, AdInfoEntity ad) {
        v2HitAdAnyAction("reward",requestInfo,adType,minus,ad);
    }

    /**
     * Reports the time since the previous call; from is passed through as extend3.
     */
    public static void hitAppUseTm(String from) {
        try {
            // On the first call the span starts now, so minus is zero or close to it.
            if(startTm <= 0) {
                startTm = System.currentTimeMillis();
            }
            long endTm = System.currentTimeMillis();
            long minus = endTm - startTm;
            HitProperty.hit("AdData")
                    .put("ad_action", MidHitActions.appUseTm)
                    .put("extend1", startTm)
                    .put("extend2", endTm)
                    .put("extend3", from)
                    .put("minus", minus)
                    .send();

            // Moving the start to this call's end makes consecutive hits cover adjacent,
            // non-overlapping spans; calls at t=1000 and t=61000 report 60000 ms.
            startTm = endTm;
            // Integer division truncates, so 1999 ms logs as 1 second.
            ALog.d("adSdk appuse 埋点 "+(minus/1000)+" 秒");
        } catch (Exception e) {
            // Any failure is only logged, so usage tracking never throws into its caller.
            ALog.d("adSdk appuse error ",e);
        }
    }

    /**
     * The annotation is discarded at compile time; only its string constants reach the hit fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReqType {
        String splash= "闪屏";
        String insertAd= "插屏";
        String rewardVideo= "激励视频";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MidHitActions {
        /**
         * These values fill ad_action for the loading and usage hits that are sent through a
         * generic hit name.
         */
        String appLoading = "app_loading";
        String appUseTm = "appUseTm";
    }
}
