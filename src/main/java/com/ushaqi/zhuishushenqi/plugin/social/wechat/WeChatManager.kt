/*
 * Keeps the context used for WeChat checks. init stores the application context rather than the
 * one given, so no activity is held, and null clears it.
 */
package com.ushaqi.zhuishushenqi.plugin.social.wechat

import android.content.Context

object WeChatManager {
    var context: Context? = null
    fun getInstance() = this
    fun init(context: Context?) {
        this.context = context?.applicationContext
    }
}
