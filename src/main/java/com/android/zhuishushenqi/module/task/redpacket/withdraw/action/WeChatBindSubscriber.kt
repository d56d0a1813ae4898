/*
 * Ends a bind request. A reply counts only when both isSuccessful and isBindWeixin are true, and
 * then the success action runs. Anything else, including a transport error, shows a toast and runs
 * the fail action.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw.action

import com.android.zhuishushenqi.model.http.response.NormalSubscriber
import com.ushaqi.zhuishushenqi.model.virtualcoin.ConvertUserResult
import com.ushaqi.zhuishushenqi.util.ToastUtils

class WeChatBindSubscriber(private val action: BaseAction) : NormalSubscriber() {
    override fun onSuccess(result: Any?) {
        // The nullable cast accepts a null reply, which falls into the failure branch with the
        // fixed bind-failure message.
        val r = result as ConvertUserResult?
        if (r?.isSuccessful == true && r.isBindWeixin) action.successAction()?.doAction() else onError(ErrorType.SERVER, "绑定失败")
    }

    override fun onError(errorType: ErrorType, errorMsg: String) {
        ToastUtils.showToast(errorMsg)
        action.failAction()?.doAction()
    }
}
