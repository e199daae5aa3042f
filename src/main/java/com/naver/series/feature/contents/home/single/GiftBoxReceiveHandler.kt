/*
 * Sends a gift box receive request, identified by its Long id, unchanged to the view model's
 * receiveGiftBox.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class GiftBoxReceiveHandler(
    private val viewModel: ContentsHomeViewModel
) {
    fun onReceiveGiftBox(giftBoxId: Long) {
        viewModel.receiveGiftBox(giftBoxId)
    }
}
