/*
 * Bound reference that hands the viewer events of a next-volume impression to
 * EndViewFragment.onImpressionNextVolume.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single List parameter.
 */
private class NextVolumeFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(1, receiver, EndViewFragment::class.java, "onImpressionNextVolume", "onImpressionNextVolume(Ljava/util/List;)V", 0), Function1<List<ViewerEvent>, Unit> {
    override fun invoke(items: List<ViewerEvent>) {
        (receiver as EndViewFragment).onImpressionNextVolume(items)
    }
}
