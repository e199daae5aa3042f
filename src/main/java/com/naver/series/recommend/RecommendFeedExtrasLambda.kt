/*
 * Supplies the CreationExtras for a ViewModel lookup. If a producer was given, its result is used
 * as is. Otherwise the lazy owner is resolved and its default extras are used, or
 * CreationExtras.Empty when the owner has none.
 */
package com.naver.series.recommend

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RecommendFeedExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras {
        // The early return means the owner is resolved only when no producer is given.
        val extras = extrasProducer?.invoke() ?: return ownerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return extras
    }
}
