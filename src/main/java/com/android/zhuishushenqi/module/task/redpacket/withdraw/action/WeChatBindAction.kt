/*
 * Starts a WeChat login and, when the login result event arrives, posts a bind request that links
 * the WeChat uid and access token to the current account. doAction subscribes this object to
 * BusProvider before asking for login, and onWXLoginResult unsubscribes it. So each login request
 * is matched by one bind attempt, and the next doAction has to subscribe again.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import android.app.Activity
import android.widget.Toast

import com.android.zhuishushenqi.model.event.WXLoginResultEvent
import com.android.zhuishushenqi.requester.ConvertRequester
import com.android.zhuishushenqi.rx.RxUtils
import com.ushaqi.zhuishushenqi.event.BusProvider
import com.ushaqi.zhuishushenqi.message.util.WeChatUtils
import com.ushaqi.zhuishushenqi.model.UserBindInfo
import com.ushaqi.zhuishushenqi.plugin.social.wechat.WeChatManager
import com.ushaqi.zhuishushenqi.plugin.social.wechat.login.WeChatLoginHelper
import com.ushaqi.zhuishushenqi.util.AccountUtils

import io.reactivex.Flowable

class WeChatBindAction(successAction: Action?, failAction: Action?, activity: Activity?) :
        BaseAction(successAction, failAction, activity) {

    // whether this action is currently registered on the event bus
    private var registered = false

    override fun doAction() {
        h.b.g.e.a("WeChatBind", "WxBindAction doAction")
        // The activity may be null, because the reference or its target may be missing; it is
        // passed on as is.
        val activity = activityRef()?.get()
        WeChatManager.getInstance().init(activity)

        // If WeChat is missing, the method returns before subscribing, so no login result is ever
        // handled for this call.
        if (!WeChatUtils.isWeChatInstalled()) {
            h.b.g.e.a("WeChatBind", "WxBindAction doAction2")
            Toast.makeText(activity, "请安装微信客户端后重试", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The flag stops a second subscription when doAction runs again before a login result
            // has arrived.
            if (!registered) {
                BusProvider.getInstance().register(this)
                registered = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        h.b.g.e.a("WeChatBind", "WxBindAction requestWXLogin")
        WeChatLoginHelper.getInstance().requestLogin()
    }

    @h.l.a.h_2
    fun onWXLoginResult(wxLoginResultEvent: WXLoginResultEvent) {
        h.b.g.e.a(
                "WeChatBind",
                "WxBindAction onWXLoginResult wxLoginResultEvent=$wxLoginResultEvent"
        )
        val socialLoginUserInfo = wxLoginResultEvent.socialLoginUserInfo
        var flowable: Flowable<*>? = null
        h.b.g.e.a("WeChatBind", "postConvertBind")
        val bindInfo = UserBindInfo()
        val token = AccountUtils.getToken()
        // Without a token, no bind request is built and flowable stays null. The object is still
        // unsubscribed below.
        if (token != null) {
            bindInfo.token = token
            bindInfo.platform_uid = socialLoginUserInfo.getUid()
            bindInfo.platform_token = socialLoginUserInfo.getAccessToken()
            bindInfo.packageName = "com.android.sys.ctsytxs"
            bindInfo.platform_code = "WeixinNew"
            flowable = ConvertRequester.getInstance().api.postConvertBind(bindInfo).compose(RxUtils.applySchedulers())
        }
        // The bind response is handled by WeChatBindSubscriber, which is given this action.
        flowable?.subscribe(WeChatBindSubscriber(this))
        try {
            if (registered) {
                BusProvider.getInstance().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag is cleared even if unregister threw, so the next doAction will try to subscribe
        // again.
        registered = false
    }
}
