/*
 * Same adapter as ActivityStoreProvider, wrapping an activity as a store supplier.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's view-model store. */
internal class ActivityStoreProviderAlt(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read on each call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
