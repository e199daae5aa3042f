/*
 * Gives CreationExtras for a ViewModel lookup, preferring a non-null result from extrasProducer
 * and falling back to the activity's default creation extras when there is none.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NovelViewerActivityCreationExtrasLambda2(
    val extrasProducer: Function0<CreationExtras?>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var result = if (extrasProducer != null) extrasProducer.invoke() as CreationExtras? else null
        return result ?: activity.defaultViewModelCreationExtras
    }
}
