/*
 * Shows the invite screen by calling the activity's navigateFragment with InviteMoneyFragment's
 * class name and a lambda that creates a new instance.
 */
package app.main

import com.dreamlin.base.ui.NoBindActivity
import com.whyd.zzlc.business.invite.InviteMoneyFragment

/** 打开邀请赚钱页面；Activity 为空、已销毁或正在结束时不做处理。 */
object InviteNavigator {

    fun openInvite(activity: NoBindActivity?) {
        activity?.takeUnless { it.isDestroyed || it.isFinishing }?.let {
            it.navigateFragment(
                InviteMoneyFragment::class.java.name,
                { InviteMoneyFragment() }
            )
        }
    }
}
