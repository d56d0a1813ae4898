/*
 * Gives a transformer that subscribes on the IO pool and delivers items on the main thread through
 * a Handler, so subscribers may touch views and toasts.
 */
package com.android.zhuishushenqi.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.FlowableTransformer
import io.reactivex.schedulers.Schedulers

object RxUtils {
    /**
     * Each task is posted to the main looper; under Robolectric it runs only when that looper is
     * idled.
     */
    private val main = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    fun <T> applySchedulers() = FlowableTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(main) }
}
