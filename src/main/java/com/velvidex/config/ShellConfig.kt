/*
 * Builds a new JSONObject of shell settings on each call: two fixed flags, plus a pair of custom
 * privacy and agreement page addresses chosen by channel.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.utlis.ChannelUtils
import org.json.JSONObject

object ShellConfig {
    fun shellInfo(): JSONObject {
        val result = JSONObject()

        result.put("IS_NEED_SKIP_CALLBACK_G5", true)

        result.put("checkBoxIsSelected", false)

        // The market check is tested first; the second pair is used only when the channel matches
        // exactly and appInfo.isLock is true, otherwise neither key is set.
        if (ChannelUtils.isMarketViVo) {
            result.put("custom_privacy", "https://static.example/app/privacy/demo/demo-vivo-privacy.html")
            result.put("custom_agreement", "https://static.example/app/privacy/demo/demo-vivo-agreement.html")
        } else if (ChannelUtils.channel == "team5shenhe"&&BaseApp.appInfo.isLock) {
            result.put("custom_privacy", "https://static.example/app/privacy/demo/demo-oppo-privacy.html")
            result.put("custom_agreement", "https://static.example/app/privacy/demo/demo-oppo-agreement.html")
        }
        return result
    }
}
