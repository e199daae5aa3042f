/*
 * Bound callable reference that calls refreshPromotion on its receiver, which must be an
 * EndViewModel or the cast throws.
 */
package com.naver.series.end

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshPromotionReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, EndViewModel::class.java, "refreshPromotion", "refreshPromotion()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EndViewModel).refreshPromotion()
    }
}
