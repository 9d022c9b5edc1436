package com.whyd.zzlc.business.invite

import android.app.Fragment

/** 邀请赚钱页面。 */
class InviteMoneyFragment : Fragment()
