/*
 * Extension helpers for views: offsetting a swipe-refresh spinner, sharing one touch listener,
 * formatting resource text, inflating children and throttling clicks and check changes with
 * RxBinding on the main thread. The check-change stream is disposed when its lifecycle owner is
 * destroyed. waitForLayout suspends on global layout callbacks until isVisibleOnScreen reports the
 * view fully shown.
 */
package com.naver.series.extension

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

// Reads the layout's private spinner offsets by reflection, falling back to fixed values when unavailable.
fun SwipeRefreshLayout.adjustProgressOffset() {
    // Any reflection failure, including a missing field, falls back to the constant.
    val top = try {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("T")
        field.isAccessible = true
        field.getInt(this)
    } catch (e: Throwable) {
        64
    }

    val end = try {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("R")
        field.isAccessible = true
        field.getInt(this) + 1
    } catch (e: Throwable) {
        41
    }

    val density = context.resources.displayMetrics.density
    // Both values are scaled by density as dp; at density 2 the fallbacks give a start of -82 px
    // and an end of 128 px, so the spinner starts above the top edge.
    setProgressViewOffset(false, (-end * density).toInt(), (top * density).toInt())
}

fun View.OnTouchListener.applyTo(vararg views: View) {
    for (view in views) {
        view.setOnTouchListener(this)
    }
}

fun TextView.setTextWithArgument(resId: Int, vararg args: Any) {
    text = context.resources.getString(resId, *args)
}

@SuppressLint("CheckResult")
fun CompoundButton.setOnSingleCheckedChangeListener(lifecycleOwner: LifecycleOwner, action: (Boolean) -> Unit) {
    val disposable = RxCompoundButton.checkedChanges(this)
        .skipInitialValue()
        .throttleLast(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe({
            action(it)
        }, {
            Timber.e(it)
        })

    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Ends the subscription when the owner is destroyed so the button's listener does not
            // outlive it.
            disposable.dispose()
        }
    })
}

@SuppressLint("CheckResult")
fun View.setOnSingleClickListener(duration: Long = 500, action: (View) -> Unit) {
    RxView.clicks(this)
        .throttleFirst(duration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe {
            action.invoke(this)
        }
}

fun View.isVisibleOnScreen(): Boolean {
    val rect = Rect()

    getGlobalVisibleRect(rect)

    // True only when the visible part equals the full size; a view clipped on any side returns
    // false.
    return rect.width() - width == 0 && rect.height() - height == 0
}

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View {
    // Passing this as parent lets the inflated root take layout params from the group even when it
    // is not attached.
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

suspend fun View.waitForLayout() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (this@waitForLayout.isVisibleOnScreen()) {
                // Removing the listener before resuming means the continuation resumes once;
                // layout passes where the view is not fully visible keep waiting.
                this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                continuation.resume(Unit)
            }
        }
    }

    continuation.invokeOnCancellation {
        this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    this@waitForLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
}
