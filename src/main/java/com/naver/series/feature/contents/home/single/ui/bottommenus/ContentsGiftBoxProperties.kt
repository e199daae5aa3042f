/*
 * Holds the gift box, which may be null, and the callback a tap invokes.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import com.naver.series.domain.model.contentshome.GiftBoxPromotionModel

data class ContentsGiftBoxProperties(
    val giftBox: GiftBoxPromotionModel?,
    val receiveGiftBox: (GiftBoxPromotionModel?) -> Unit,
)
