/*
 * Supplies the CreationExtras for a view model lookup on the activity, using the given function's
 * result when it is non-null and otherwise the activity's default extras.
 */
package com.naver.series.feature.contents.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider12(private val function: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null function and a function that returns null both fall back to the defaults.
        if (function != null) {
            val result2 = function.invoke()
            if (result2 != null) {
                return result2
            }
        }
        var result = activity.defaultViewModelCreationExtras
        return result
    }
}
