/*
 * Function object that forwards an e-book item click to the fragment's onClickEbookContents
 * handler.
 */
package com.naver.series.feature.locker.rental

import com.naver.series.domain.model.locker.RightContents

class RightContentFragmentOnClickEbookReference(
    private val fragment: RightContentFragment
) : (RightContents) -> Unit {
    override fun invoke(contents: RightContents) {
        fragment.onClickEbookContents(contents)
    }
}
