/*
 * Builds the URLs for the privacy, agreement and third-party pages. Every result goes through
 * addHeadersToUrl, so the current common request headers are added as query parameters. Local
 * pages are resolved against ApiConfig.assetBaseURL. Remote channel pages are picked by the
 * GlobalInstance channel checks in a fixed order, with a generic page as the fallback.
 */
package app.main

import com.dreamlin.data_core.interceptor.Common
import com.whyd.zzlc.global.GlobalInstance

/**
 * 隐私/协议 URL 拼装。
 */
object PrivacyUrls {

    const val privacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-privacy.html"
    const val huaweiPrivacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-huawei-privacy.html"
    const val honorPrivacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-honor-privacy.html"
    const val vivoPrivacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-vivo-privacy.html"
    const val xiaomiPrivacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-xiaomi-privacy.html"
    const val oppoPrivacyUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-oppo-privacy.html"

    const val agreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-agreement.html"
    const val huaweiAgreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-huawei-agreement.html"
    const val honorAgreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-honor-agreement.html"
    const val vivoAgreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-vivo-agreement.html"
    const val xiaomiAgreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-xiaomi-agreement.html"
    const val oppoAgreementUrl = "https://static.privacy.example/app/privacy/zzlc/zzlc" + "-oppo-agreement.html"

    /**
     * This page writes out the asset root itself rather than using ApiConfig.assetBaseURL, so
     * changing that root will not move it.
     */
    fun getThirdPartyUrl(): String =
        addHeadersToUrl("file:////android_asset/web/third.html")

    fun getPrivacyPageUrl(): String =
        addHeadersToUrl(ApiConfig.assetBaseURL + "privacy.html")

    fun getAgreementPageUrl(): String =
        addHeadersToUrl(ApiConfig.assetBaseURL + "agreement.html")

    fun getChannelPrivacyUrl(): String = addHeadersToUrl(
        when {
            GlobalInstance.isHuawei() -> huaweiPrivacyUrl
            GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
            GlobalInstance.isVivo() -> vivoPrivacyUrl
            GlobalInstance.isOppo() -> oppoPrivacyUrl
            GlobalInstance.isHonor() -> honorPrivacyUrl
            else -> privacyUrl
        }
    )

    fun getChannelAgreementUrl(): String = addHeadersToUrl(
        when {
            GlobalInstance.isHuawei() -> huaweiAgreementUrl
            GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
            GlobalInstance.isVivo() -> vivoAgreementUrl
            GlobalInstance.isOppo() -> oppoAgreementUrl
            GlobalInstance.isHonor() -> honorAgreementUrl
            else -> agreementUrl
        }
    )

    fun getShinetThirdPageUrl(): String =
        addHeadersToUrl("https://pages.example/thirdPage.html")

    /** 将公共请求头作为查询参数追加到 URL 后（URL 已有查询串时以 '&' 接续），并去掉末尾多余的 '&' 或 '?'。 */
    fun addHeadersToUrl(url: String): String {
        // Adding '?' or '&' first lets every header be appended in the same key=value& form.
        var modifiedUrl = if (url.contains('?')) "$url&" else "$url?"
        // Parameters come out in the iteration order of Common.headers.
        Common.headers.forEach { (key, value) ->
            modifiedUrl += "$key=$value&"
        }
        // Drops the last character: the '&' after the final header, or the separator added above
        // when there are no headers. For example, "a.html" with no headers gives "a.html", and
        // with headers {k=v} gives "a.html?k=v".
        return modifiedUrl.substring(0, modifiedUrl.length - 1)
    }
}
