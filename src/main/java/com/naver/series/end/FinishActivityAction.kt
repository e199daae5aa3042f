/*
 * Callback that finishes the fragment's host activity; it throws if the fragment is detached.
 */
package com.naver.series.end

class FinishActivityAction(private val fragment: NormalContentsEndFragment) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }

    private fun finishActivity() {
        fragment.requireActivity().finish()
    }
}
