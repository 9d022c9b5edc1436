/*
 * Holds the app's distribution channel; the empty default matches none of the market checks.
 */
package com.velvidex.base.business.utlis

object ChannelUtils {
    /** 包的渠道名，由应用设置。 */
    var channel = ""

    val isMarketViVo: Boolean
        get() = channel == "vivo"
}
