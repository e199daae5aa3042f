/*
 * Returns the provider's CreationExtras if there is one, otherwise the activity's default extras,
 * which also covers a provider that returns null.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLookupB(val provider: (() -> CreationExtras?)?, val activity: ComponentActivity): () -> CreationExtras? {
    override fun invoke(): CreationExtras? {
        return provider?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
