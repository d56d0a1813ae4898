/*
 * Reduces an Rx subscriber to two callbacks. Every item goes to onSuccess. A failure goes to
 * onError as SERVER when Retrofit reports an HTTP error status, and as NETWORK otherwise, such as
 * for a refused connection.
 */
package com.android.zhuishushenqi.model.http.response

import io.reactivex.subscribers.DisposableSubscriber
import retrofit2.HttpException

abstract class NormalSubscriber : DisposableSubscriber<Any?>() {
    enum class ErrorType { NETWORK, SERVER }
    abstract fun onSuccess(result: Any?)
    abstract fun onError(errorType: ErrorType, errorMsg: String)
    override fun onNext(t: Any?) = onSuccess(t)
    /**
     * A throwable without a message falls back to its toString, so errorMsg is never null.
     */
    override fun onError(e: Throwable) =
            onError(if (e is HttpException) ErrorType.SERVER else ErrorType.NETWORK, e.message ?: e.toString())
    override fun onComplete() {}
}
