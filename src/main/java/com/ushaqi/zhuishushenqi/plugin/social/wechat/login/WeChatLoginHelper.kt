/*
 * Starts a WeChat login and publishes its answer as a WXLoginResultEvent on the shared bus. The
 * result goes to registered subscribers, not back to the caller.
 */
package com.ushaqi.zhuishushenqi.plugin.social.wechat.login

import com.android.zhuishushenqi.model.event.SocialLoginUserInfo
import com.android.zhuishushenqi.model.event.WXLoginResultEvent
import com.ushaqi.zhuishushenqi.event.BusProvider
import wechat.WeChat

object WeChatLoginHelper {
    fun getInstance() = this

    /**
     * The event is posted on whatever thread WeChat runs the callback on.
     */
    fun requestLogin() = WeChat.login { uid, accessToken ->
        BusProvider.getInstance().post(WXLoginResultEvent(SocialLoginUserInfo(uid, accessToken)))
    }
}
