/*
 * Extension functions for RxJava streams of Retrofit responses. The unwrapResponse overloads
 * flatMap each Response through one of three private builders, which emit the block's result for a
 * successful response and a SeriesApiException for any other. The scheduler helpers move
 * subscription to the IO pool and observation to the Android main thread. The subscribe helpers
 * end a chain with plain callbacks, and toLiveData ends it in a LiveData instead.
 */
package com.naver.series.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.naver.series.core.network.exception.SeriesApiException
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * block runs eagerly while the Flowable is built, so inside flatMap any exception it throws
 * becomes the stream's error rather than escaping.
 */
private fun <T, R> flowableFromResponse(block: (T?) -> R, response: Response<T>): Flowable<R> {
    return when (response.isSuccessful) {
        true -> {
            Flowable.just(block(response.body()))
        }
        false -> {
            // Non-2xx responses never reach block; the whole Response is handed to the exception.
            Flowable.error(SeriesApiException(response))
        }
    }
}

private fun <T, R> singleFromResponse(block: (T?) -> R, response: Response<T>): Single<R> {
    return when (response.isSuccessful) {
        true -> {
            Single.just(block(response.body()))
        }
        false -> {
            Single.error(SeriesApiException(response))
        }
    }
}

private fun <T, R> maybeFromResponse(block: (T?) -> R, response: Response<T>): Maybe<R> {
    return when (response.isSuccessful) {
        true -> {
            Maybe.just(block(response.body()))
        }
        false -> {
            Maybe.error(SeriesApiException(response))
        }
    }
}

fun <T> Flowable<T>.observeOnMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.subscribeMaybe(
        success: ((T) -> Unit)? = null,
        complete: (() -> Unit)?,
        failure: ((Throwable) -> Unit)? = null) {
    // The Disposable is dropped, so the caller cannot cancel. Every callback is optional, and a
    // missing one silently swallows its signal, including errors.
    this.subscribe(object: MaybeObserver<T> {
        override fun onSubscribe(d: Disposable) {
        }
        override fun onSuccess(t: T) {
            success?.also { it(t) }
        }
        override fun onComplete() {
            complete?.also { it() }
        }
        override fun onError(e: Throwable) {
            failure?.also { it(e) }
        }
    })
}

fun <T> Flowable<T>.subscribeOnIO(): Flowable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    this.subscribe(object: SingleObserver<T> {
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

// Errors are ignored by this variant.
fun <T : Any> Single<T>.subscribeSingle(success: ((T) -> Unit)? = null) {
    this.subscribe(object: SingleObserver<T> {
        override fun onError(e: Throwable) {
        }
        override fun onSubscribe(d: Disposable) {
        }
        override fun onSuccess(t: T) {
            success?.also { it(t) }
        }
    })
}

/**
 * The LiveData subscribes only while it has active observers, and LiveDataReactiveStreams rethrows
 * a stream error on the main thread.
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)

/**
 * A null body becomes an IllegalStateException error, so a successful empty response fails here;
 * pass a block to accept null.
 */
fun <T> Flowable<Response<T>>.unwrapResponse() = unwrapResponse { it ?: throw IllegalStateException("Response Body is Empty.") }

fun <T, R> Flowable<Response<T>>.unwrapResponse(block: (T?) -> R): Flowable<R> = flatMap { flowableFromResponse(block, it) }

fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<Response<T>>.unwrapResponse() = unwrapResponse { it ?: throw IllegalStateException("Response Body is Empty.") }

fun <T, R> Single<Response<T>>.unwrapResponse(block: (T?) -> R): Single<R> = flatMap { singleFromResponse(block, it) }

fun <T> Maybe<T>.observeOnMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.subscribeOnIO(): Maybe<T> = subscribeOn(Schedulers.io())

/**
 * Unlike the Flowable and Single forms, a null body is passed through unchanged rather than
 * rejected.
 */
fun <T> Maybe<Response<T>>.unwrapResponse() = unwrapResponse { it }

fun <T, R> Maybe<Response<T>>.unwrapResponse(block: (T?) -> R): Maybe<R> = flatMap { maybeFromResponse(block, it) }
