/*
 * Tests PrivacyUrls: local asset pages get the shared headers as a query string, each market
 * channel picks its own hosted privacy and agreement URLs with a default for others, and every
 * asset page exists with a heading.
 */
package app.main

import com.dreamlin.data_core.interceptor.Common
import com.velvidex.base.business.utlis.ChannelUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrivacyUrlsTest {

    @After
    fun reset() {
        // Headers and channel are global, so both are cleared to keep them from reaching other
        // tests.
        Common.headers.clear()
        ChannelUtils.channel = ""
    }

    @Test
    fun headersAreAppendedAsQuery() {
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        // Entries join as key=value with & after a single ?, in insertion order.
        assertEquals("file:////android_asset/web/privacy.html?a=1&b=2", PrivacyUrls.getPrivacyPageUrl())
    }

    @Test
    fun noHeadersLeaveNoQuestionMark() {
        // With no headers the bare URL comes back, with no trailing ?.
        assertEquals("file:////android_asset/web/agreement.html", PrivacyUrls.getAgreementPageUrl())
    }

    @Test
    fun channelPicksItsUrls() {
        mapOf(
            "huawei" to (PrivacyUrls.huaweiPrivacyUrl to PrivacyUrls.huaweiAgreementUrl),
            "xiaomi" to (PrivacyUrls.xiaomiPrivacyUrl to PrivacyUrls.xiaomiAgreementUrl),
            "vivo" to (PrivacyUrls.vivoPrivacyUrl to PrivacyUrls.vivoAgreementUrl),
            "oppo" to (PrivacyUrls.oppoPrivacyUrl to PrivacyUrls.oppoAgreementUrl),
            "honor" to (PrivacyUrls.honorPrivacyUrl to PrivacyUrls.honorAgreementUrl),
            "team5" to (PrivacyUrls.privacyUrl to PrivacyUrls.agreementUrl),
        ).forEach { (channel, urls) ->
            ChannelUtils.channel = channel
            // The channel is the failure message, naming which case broke.
            assertEquals(channel, urls.first, PrivacyUrls.getChannelPrivacyUrl())
            assertEquals(channel, urls.second, PrivacyUrls.getChannelAgreementUrl())
        }
    }

    @Test
    fun assetPagesOpen() {
        listOf(PrivacyUrls.getPrivacyPageUrl(), PrivacyUrls.getAgreementPageUrl(), PrivacyUrls.getThirdPartyUrl())
            .forEach { url ->
                val page = RuntimeEnvironment.getApplication().assets.open(url.substringAfter("android_asset/"))
                assertTrue(page.reader().readText().contains("<h1>"))
            }
    }
}
