/*
 * Starts an activity of the given class from any Context, carrying the given extras.
 */
package com.dreamlin.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun Context.launchActivity(clazz: Class<*>, extras: Bundle) {
    startActivity(Intent(this, clazz).putExtras(extras))
}
