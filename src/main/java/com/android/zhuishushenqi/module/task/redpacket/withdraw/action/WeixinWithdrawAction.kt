/*
 * Sends a WeChat withdrawal request for the current account at a chosen level and passes the
 * service result to the success action. If that action is a result page or result dialog, it
 * receives the result before its doAction runs. RedPacketTaskManager is told about the withdrawal
 * only when the result reports success.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import com.android.zhuishushenqi.model.http.response.NormalSubscriber
import com.android.zhuishushenqi.module.task.redpacket.logic.RedPacketTaskManager
import com.android.zhuishushenqi.requester.ConvertRequester
import com.android.zhuishushenqi.rx.RxUtils
import com.ushaqi.zhuishushenqi.model.WithdrawInfo
import com.ushaqi.zhuishushenqi.model.WithdrawResult
import com.ushaqi.zhuishushenqi.util.AccountUtils
import com.ushaqi.zhuishushenqi.util.LogUtils
import com.ushaqi.zhuishushenqi.util.ToastUtils

import io.reactivex.Flowable

class WeixinWithdrawAction(successAction: Action?) : BaseAction(successAction) {

    /**
     * Sent as the withdrawal level. It stays 0 unless setLevel is called before doAction.
     */
    private var level: Int = 0

    override fun doAction() {
        var flowable: Flowable<*>? = null
        // With no token, flowable stays null, nothing is sent and no callback runs.
        AccountUtils.getToken()?.let {
            val withdrawInfo = WithdrawInfo()
            withdrawInfo.appName = "shiyuan"
            withdrawInfo.packageName = "com.android.sys.ctsytxs"
            withdrawInfo.extData = h.n.a.a.a_2.b().toString()
            withdrawInfo.token = it
            withdrawInfo.level = level
            withdrawInfo.withdrawType = "cpt_weixin"
            flowable = ConvertRequester.getInstance().api.postConvertWithdraw(withdrawInfo).compose(RxUtils.applySchedulers())
        }
        flowable?.subscribe(object :NormalSubscriber(){
            // On error, only a toast with the message is shown; the success action is not run.
            override fun onError(errorType: NormalSubscriber.ErrorType, errorMsg: String) {
                ToastUtils.showToast(errorMsg)
            }

            override fun onSuccess(result: Any?) {
                val r = result as WithdrawResult?
                LogUtils.log("WxWithdraw", "result: $r")
                // A null result leaves the success action untouched.
                r?.let {
                    val action = successAction()
                    // The result is handed over first so that the page or dialog has data when its
                    // doAction runs.
                    if (action is WithDrawResultPageAction) {
                        action.showResult(it)
                    } else if (action is WithdrawResultDialogAction) {
                        action.showResult(it)
                    }

                    // The follow-up runs whether or not the withdrawal succeeded, so failures are
                    // shown too.
                    action?.doAction()

                    if (it.isSuccessful) {
                        RedPacketTaskManager.onWithdrawSuccess()
                    }
                }
            }

        })

    }

    /**
     * Returns this so it can be chained, for example
     * WeixinWithdrawAction(next).setLevel(2).doAction().
     */
    fun setLevel(level: Int): WeixinWithdrawAction {
        this.level = level
        return this
    }
}
