/*
 * Zero-argument bound reference that calls reloadMeta on its EndViewFragment receiver each time it
 * is invoked.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

private class ReloadMetaFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(0, receiver, EndViewFragment::class.java, "reloadMeta", "reloadMeta()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as EndViewFragment).reloadMeta()
    }
}
