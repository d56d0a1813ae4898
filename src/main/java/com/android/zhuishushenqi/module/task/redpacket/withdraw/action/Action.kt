/*
 * Actions form a chain: each BaseAction holds the action to run next on success and the one to run
 * on failure, and either may be null.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import android.app.Activity
import java.lang.ref.WeakReference

fun interface Action {
    fun doAction()
}

abstract class BaseAction(private val success: Action?, private val fail: Action? = null, activity: Activity? = null) : Action {
    /**
     * Held weakly so that a pending chain does not keep a closed screen alive; get() gives null
     * once the activity is collected.
     */
    private val activity = activity?.let { WeakReference(it) }
    fun successAction() = success
    fun failAction() = fail
    fun activityRef() = activity
}
