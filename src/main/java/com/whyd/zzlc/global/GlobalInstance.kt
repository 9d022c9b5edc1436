/*
 * Keeps the signed-in user id in memory and answers market checks by comparing
 * ChannelUtils.channel with fixed names.
 */
package com.whyd.zzlc.global

import com.velvidex.base.business.utlis.ChannelUtils

object GlobalInstance {
    /**
     * Empty until setUserId is called; it lives only in this field, so a new process starts empty
     * again.
     */
    private var userId = ""

    fun getUserId(): String = userId

    fun setUserId(id: String) {
        userId = id
    }

    fun isHuawei(): Boolean = ChannelUtils.channel == "huawei"
    fun isXiaomi(): Boolean = ChannelUtils.channel == "xiaomi"
    /**
     * vivo goes through ChannelUtils, which compares against the same literal.
     */
    fun isVivo(): Boolean = ChannelUtils.isMarketViVo
    fun isOppo(): Boolean = ChannelUtils.channel == "oppo"
    fun isHonor(): Boolean = ChannelUtils.channel == "honor"
}
