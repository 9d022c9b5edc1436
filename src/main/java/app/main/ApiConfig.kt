/*
 * Holds the app's endpoints: three lazily built ApiService clients and the local asset web root
 * used by PrivacyUrls. Each client picks a test or production host from
 * AppEnvironment.isTestEnvironment() and passes it to NetHelper.newRetrofit. Because each is a
 * Kotlin lazy, that check runs once per client on first access, and the built client is then
 * reused.
 */
package app.main

import com.dreamlin.data_core.helper.NetHelper

import config.AppEnvironment

import api.ApiService

object ApiConfig {
    private val BASE_URL = "https://pages.example/" + "zzlc"

    /**
     * The trailing slash matters because PrivacyUrls appends bare file names to this root.
     */
    val assetBaseURL =  "file:////android_asset/web/"

    @JvmField
    val alternateRetrofitLazy: Lazy<ApiService> = lazy {
        val adBaseUrl = if (AppEnvironment.isTestEnvironment()) {
            "http://ads-test.example/"
        } else {
            "https://ad.example/"
        }
        NetHelper.newRetrofit(adBaseUrl)
    }

    @JvmField
    val secondRetrofitLazy: Lazy<ApiService> = lazy {
        val secondBaseUrl = if (AppEnvironment.isTestEnvironment()) {
            "http://ad-test.example/"
        } else {
            "https://ad.example/"
        }
        NetHelper.newRetrofit(secondBaseUrl)
    }

    @JvmField
    val retrofitLazy: Lazy<ApiService> = lazy {
        val baseUrl = if (AppEnvironment.isTestEnvironment()) {
            "http://api-test.example/shua-zzlc/"
        } else {
            "https://api.example/shua-zzlc/"
        }
        NetHelper.newRetrofit(baseUrl)
    }

    fun getSecondRetrofit(): ApiService = secondRetrofitLazy.value
    fun getRetrofit(): ApiService = retrofitLazy.value
}
