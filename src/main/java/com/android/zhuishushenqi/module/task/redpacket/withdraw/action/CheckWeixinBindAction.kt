/*
 * Asks the convert service whether the logged-in user has a WeChat binding and runs the success
 * action if so, otherwise the fail action. The request goes out only when a token exists, and the
 * result arrives on the schedulers set by RxUtils.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import com.android.zhuishushenqi.model.http.response.NormalSubscriber
import com.android.zhuishushenqi.requester.ConvertRequester
import com.android.zhuishushenqi.rx.RxUtils
import com.ushaqi.zhuishushenqi.model.virtualcoin.ConvertUserResult
import com.ushaqi.zhuishushenqi.util.AccountUtils

/**
 * DES: 检查用户微信授权
 */

class CheckWeixinBindAction(successAction: Action?, failAction: Action?) : BaseAction(successAction, failAction) {

    override fun doAction() {
        // With no token, no request is made and neither follow-up action runs.
        AccountUtils.getToken()?.let {
            ConvertRequester.getInstance().api.getConvertUser(it, "com.android.sys.ctsytxs").compose(RxUtils.applySchedulers())
                    .subscribe(object : NormalSubscriber() {
                        // A request error counts as not bound, so the fail action runs.
                        override fun onError(errorType: NormalSubscriber.ErrorType, errorMsg: String) {
                            failAction()?.doAction()
                        }

                        override fun onSuccess(result: Any?) {
                            val r = result as ConvertUserResult?
                            if (r?.isSuccessful == true && r.isBindWeixin) {
                                successAction()?.doAction()
                            } else {
                                failAction()?.doAction()
                            }
                        }
                    })
        }
    }

}
