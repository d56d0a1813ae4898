/*
 * Stores the time of a successful withdrawal, as a decimal millisecond count, under
 * last_withdraw_success in SessionPrefs' preferences store rather than its session store.
 */
package com.android.zhuishushenqi.module.task.redpacket.logic

import app.prefs.SessionPrefs

object RedPacketTaskManager {
    fun onWithdrawSuccess() = SessionPrefs.getPreferences().putString("last_withdraw_success", System.currentTimeMillis().toString())
}
