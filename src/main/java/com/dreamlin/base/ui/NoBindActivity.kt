/*
 * Gives activities that set no layout of their own one helper for switching tagged fragments
 * through the platform FragmentManager, reusing a fragment that is already there.
 */
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

/** 无布局绑定的基础 Activity。 */
open class NoBindActivity : Activity() {

    /** 显示 tag 下已有的 Fragment，没有则显示 creator() 新建的，放在 android.R.id.content 中。 */
    fun navigateFragment(tag: String, creator: () -> Fragment) {
        val held = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        // creator() runs only when no fragment holds the tag, so a second call with the same tag
        // builds nothing new.
        if (held != null) {
            transaction.show(held)
        } else {
            transaction.add(android.R.id.content, creator(), tag)
        }
        // commit() only schedules the transaction; findFragmentByTag sees the fragment after the
        // main looper runs it.
        transaction.commit()
    }
}
