/*
 * Calls the callback whenever a checked entry differs from the previous one under data-class
 * equality, and stays registered after firing.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview.viewobserver

internal class ExposureChangeContext(callback: RecyclerViewObserverCallback) :
    RecyclerViewObserverContext(true, callback) {

    override fun internalCheck(observerEntry: RecyclerViewObserverEntry) {
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }
}
