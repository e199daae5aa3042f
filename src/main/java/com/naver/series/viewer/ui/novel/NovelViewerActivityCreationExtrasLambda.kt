/*
 * Supplies CreationExtras for a ViewModel lookup: the result of extrasProducer when that producer
 * exists and returns non-null, otherwise the activity's default creation extras.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NovelViewerActivityCreationExtrasLambda(
    val extrasProducer: Function0<CreationExtras?>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var result = if (extrasProducer != null) extrasProducer.invoke() as CreationExtras? else null
        return result ?: activity.defaultViewModelCreationExtras
    }
}
