/*
 * Returns the owner's ViewModelStore; the lazy owner is resolved only when this is invoked.
 */
package com.naver.series.recommend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RecommendFeedStoreLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
