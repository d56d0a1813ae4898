/*
 * Shows one full-screen button that starts a WeChat withdrawal chain for the level passed in the
 * intent.
 */
package com.android.sys.ctsytxs

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.android.zhuishushenqi.module.task.redpacket.withdraw.action.*

class WithdrawActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The level extra defaults to 0 when it is missing. The withdraw step is built once and
        // reused by every tap.
        val withdraw = WeixinWithdrawAction(WithdrawResultDialogAction(this)).setLevel(intent.getIntExtra("level", 0))
        setContentView(Button(this).apply {
            text = "提现到微信"
            // Each tap builds a fresh check, and withdraw is handed both to the check and to
            // WeChatBindAction as the step that comes next.
            setOnClickListener { CheckWeixinBindAction(withdraw, WeChatBindAction(withdraw, null, this@WithdrawActivity)).doAction() }
        })
    }
}
