/*
 * Builds a new Retrofit per call and returns its proxy of interface T; the base URL must end in a
 * slash.
 */
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {
    inline fun <reified T> newRetrofit(url: String): T =
        Retrofit.Builder().baseUrl(url).build().create(T::class.java)
}
