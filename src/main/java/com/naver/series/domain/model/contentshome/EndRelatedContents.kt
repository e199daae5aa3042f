/*
 * Holds up to five kinds of related contents, each of which may be null.
 */
package com.naver.series.domain.model.contentshome

data class EndRelatedContents(
    val bundleContents: Item?,
    val serialContents: Item?,
    val separatedVolumeContents: Item?,
    val mappedComicContents: Item?,
    val mappedNovelContents: Item?
) {
    /**
     * A present Item may still have a null number and a null discount flag.
     */
    data class Item(
        val contentsNo: Int?,
        val isDiscount: Boolean?
    )
}
