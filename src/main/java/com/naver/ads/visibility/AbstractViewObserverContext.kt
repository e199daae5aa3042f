package com.naver.ads.visibility

import androidx.annotation.CallSuper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An abstract class that provides a base implementation for a view observer context.
 *
 * This class implements the [ViewObserverContext] interface and provides a skeleton for creating
 * custom view observer contexts. It maintains the observer callback and provides methods for checking
 * view intersections, firing callbacks, and resetting the context.
 *
 * @param T The type of view observer entry this context uses.
 * @param observerContextCallback The callback to be called when this context is fulfilled.
 */
abstract class AbstractViewObserverContext<T : ViewObserverEntry>(
    open val observerContextCallback: ViewObserverCallback<T>,
) : ViewObserverContext<T> {
    /**
     * @suppress
     */
    open val fired = AtomicBoolean(false)

    /**
     * @suppress
     */
    var previousTimeMillis: Long = Long.MIN_VALUE

    /**
     * internalCheck runs before oldObserverEntry is replaced. If it calls fire(), the callback
     * gets the previous entry as old and the incoming entry as new.
     */
    override fun check(observerEntry: T) {
        internalCheck(observerEntry)
        oldObserverEntry = observerEntry
    }

    abstract fun internalCheck(observerEntry: T)

    abstract var oldObserverEntry: T

    /**
     * fired is set before the callback runs, so code reading fired from inside onFulfilled already
     * sees true.
     */
    fun fire(observerEntry: T) {
        fired.set(true)
        observerContextCallback.onFulfilled(oldObserverEntry, observerEntry)
    }

    /**
     * Subclasses must call super so that previousTimeMillis goes back to Long.MIN_VALUE. This
     * reset leaves fired unchanged.
     */
    @CallSuper
    override fun reset(inBackground: Boolean) {
        previousTimeMillis = Long.MIN_VALUE
    }
}
