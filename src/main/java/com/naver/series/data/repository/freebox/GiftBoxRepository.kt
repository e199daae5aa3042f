/*
 * Declares suspend calls that receive a gift box or a plus-free ticket for a contents number, each
 * returning a ReceiveGiftBox.
 */
package com.naver.series.data.repository.freebox

import com.naver.series.domain.model.freebox.ReceiveGiftBox

interface GiftBoxRepository {

    suspend fun receiveGiftBox(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): ReceiveGiftBox

    suspend fun receivePlusFree(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): ReceiveGiftBox
}
