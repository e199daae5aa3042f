/*
 * Delegates invoke to the wrapped producer, so each call runs it again.
 */
package com.naver.series.recommend

import androidx.lifecycle.ViewModelStoreOwner

class RecommendFeedOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by ownerProducer
