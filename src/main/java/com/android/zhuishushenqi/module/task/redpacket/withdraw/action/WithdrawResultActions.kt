/*
 * Final steps that present a WithdrawResult: showResult stores it, and doAction then shows its msg
 * either in an OK dialog or as the activity's whole content.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import com.ushaqi.zhuishushenqi.model.WithdrawResult

open class WithdrawResultDialogAction(activity: Activity) : BaseAction(null, null, activity) {
    /**
     * Stays null until showResult is called, so calling doAction first displays no message.
     */
    protected var result: WithdrawResult? = null

    fun showResult(result: WithdrawResult) { this.result = result }

    override fun doAction() {
        // Does nothing once the activity has been collected.
        activityRef()?.get()?.let { AlertDialog.Builder(it).setMessage(result?.msg).setPositiveButton(android.R.string.ok, null).show() }
    }
}

class WithDrawResultPageAction(activity: Activity) : WithdrawResultDialogAction(activity) {
    override fun doAction() {
        // Replaces the activity's entire view with the message, including its withdraw button.
        activityRef()?.get()?.let { it.setContentView(TextView(it).apply { text = result?.msg }) }
    }
}
