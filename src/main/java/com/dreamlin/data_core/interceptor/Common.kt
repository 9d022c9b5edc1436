/*
 * Shared header store; other code appends its entries to URLs in insertion order.
 */
package com.dreamlin.data_core.interceptor

object Common {
    /** 公共请求头，按放入顺序。 */
    val headers: MutableMap<String, String> = LinkedHashMap()
}
