/*
 * Small helpers: the session token from SessionPrefs' session store (null when no one has signed
 * in), debug logging, and short toasts.
 */
package com.ushaqi.zhuishushenqi.util

import android.util.Log
import android.widget.Toast
import app.prefs.SessionPrefs
import com.android.sys.ctsytxs.App

object AccountUtils {
    fun getToken(): String? = SessionPrefs.getSession().getString("token", null)
}

object LogUtils {
    fun log(tag: String, msg: String) = Log.d(tag, msg)
}

object ToastUtils {
    /**
     * Uses App.getInstance, so it needs App.onCreate to have run.
     */
    fun showToast(msg: String) = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show()
}
