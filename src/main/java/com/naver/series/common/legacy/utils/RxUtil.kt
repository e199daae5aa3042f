/*
 * RxJava Single helpers: scheduler shortcuts, subscriptions that keep no Disposable, and Retrofit
 * Response unwrapping that turns unsuccessful responses into SeriesApiException errors.
 */
package com.naver.series.common.legacy.utils

import com.naver.series.core.network.exception.SeriesApiException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

fun <T : Any> Single<T>.observeOnMain(): Single<T> = this.observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = this.subscribeOn(Schedulers.io())

/**
 * Errors reach no callback here. The subscription cannot be disposed, because the Disposable is
 * discarded.
 */
fun <T : Any> Single<T>.subscribeSuccess(onSuccess: ((T) -> Unit)?) {
    this.subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(t: T) {
            onSuccess?.invoke(t)
        }

        override fun onError(e: Throwable) {
        }
    })
}

fun <T : Any> Single<T>.subscribeWithHandlers(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    this.subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(t: T) {
            onSuccess.invoke(t)
        }

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }

    })
}

fun <T : Any> Single<Response<T>>.unwrapResponse(): Single<T> {
    return flatMapResponse {
        // A successful response with a null body fails with IllegalStateException from
        // checkNotNull, and the Single emits it as its error.
        checkNotNull(it) { "Response Body is Empty." }
    }
}

fun <T : Any, R : Any> Single<Response<T>>.flatMapResponse(block: (T?) -> R): Single<R> {
    return flatMap {
        // Non-2xx responses become SeriesApiException errors without calling block. The body can
        // be null even on success, which is why block takes T?.
        if (it.isSuccessful) Single.just(block.invoke(it.body()))
        else Single.error(SeriesApiException(it))
    }
}
