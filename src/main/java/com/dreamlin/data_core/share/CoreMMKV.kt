/*
 * Looks up MMKV's default store on every read, so MMKV.initialize must have run first, as
 * BaseApp.onCreate does.
 */
package com.dreamlin.data_core.share

import com.tencent.mmkv.MMKV

object CoreMMKV {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
