/*
 * Tests ShellConfig.shellInfo, which builds a new JSONObject of shell settings whose privacy and
 * agreement URLs depend on the channel and on BaseApp's lock flag.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.utlis.ChannelUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellConfigTest {
    /**
     * Prefix of the oppo pages; privacy.html or agreement.html completes it.
     */
    private val oppo = "https://static.example/app/privacy/demo/demo-oppo-"

    @After
    fun reset() {
        // Channel and lock flag are process-wide, so both go back to their defaults.
        ChannelUtils.channel = ""
        BaseApp.appInfo.isLock = false
    }

    @Test
    fun vivoGetsVivoUrls() {
        ChannelUtils.channel = "vivo"
        val info = ShellConfig.shellInfo()
        // vivo gets the skip callback on and the consent box unchecked.
        assertTrue(info.getBoolean("IS_NEED_SKIP_CALLBACK_G5"))
        assertFalse(info.getBoolean("checkBoxIsSelected"))
        assertEquals("https://static.example/app/privacy/demo/demo-vivo-privacy.html", info.getString("custom_privacy"))
        assertEquals("https://static.example/app/privacy/demo/demo-vivo-agreement.html", info.getString("custom_agreement"))
    }

    @Test
    fun reviewChannelGetsOppoUrlsOnlyWhileLocked() {
        // The team5shenhe channel gets no custom URLs while unlocked and the oppo pages once
        // locked.
        ChannelUtils.channel = "team5shenhe"
        assertFalse(ShellConfig.shellInfo().has("custom_privacy"))
        BaseApp.appInfo.isLock = true
        val info = ShellConfig.shellInfo()
        assertEquals(oppo + "privacy.html", info.getString("custom_privacy"))
        assertEquals(oppo + "agreement.html", info.getString("custom_agreement"))
        ChannelUtils.channel = "oppo"
        // The plain oppo channel gets no custom agreement even while locked.
        assertFalse(ShellConfig.shellInfo().has("custom_agreement"))
        // Each call builds a new object, so changes to one result never reach the next.
        assertNotSame(ShellConfig.shellInfo(), ShellConfig.shellInfo())
    }
}
