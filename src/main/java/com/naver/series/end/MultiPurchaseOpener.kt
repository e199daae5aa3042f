/*
 * Function value that calls the fragment's openMultiPurchaseActivity each time it is invoked.
 */
package com.naver.series.end

internal class MultiPurchaseOpener(
    private val fragment: NormalContentsEndFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openMultiPurchaseActivity()
    }
}
