/*
 * Checks that ApiConfig builds each Retrofit service once and points it at the release base URLs,
 * reading the Retrofit back out of each service proxy to see its base URL.
 */
package app.main

import api.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ApiConfigTest {

    /** The Retrofit that made the service, as its invocation handler holds it. */
    private fun baseUrl(api: ApiService): String {
        val handler = Proxy.getInvocationHandler(api)
        // Takes the first field of type Retrofit on the proxy's invocation handler by reflection,
        // since the service object exposes no getter for it.
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
        field.isAccessible = true
        return (field.get(handler) as Retrofit).baseUrl().toString()
    }

    @Test
    fun clientsAreBuiltOnceOnTheReleaseUrls() {
        // assertSame shows each getter caches its client rather than building a new one per call.
        assertSame(ApiConfig.getRetrofit(), ApiConfig.getRetrofit())
        assertSame(ApiConfig.getSecondRetrofit(), ApiConfig.getSecondRetrofit())
        assertEquals("https://api.example/shua-zzlc/", baseUrl(ApiConfig.getRetrofit()))
        assertEquals("https://ad.example/", baseUrl(ApiConfig.getSecondRetrofit()))
        // The lazy alternate client resolves to the same base URL as the second client.
        assertEquals("https://ad.example/", baseUrl(ApiConfig.alternateRetrofitLazy.value))
    }
}
