/*
 * Declares no endpoints; ApiConfig hands out Retrofit proxies typed as this interface.
 */
package api

interface ApiService
