/*
 * Renders one MultiPurchaseItem from hard-coded sample values, marked selected and rentable, with
 * its three callbacks bound to the file-private functions below.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume

@Composable
internal fun MultiPurchaseItemPreview() {
    // The clock is read once here for publicationYmdt, but the two date fields below read it
    // again, so their base time can differ slightly from now.
    val now = System.currentTimeMillis()
    // expiredRightsStartDate is set 1,000,000 ms (about 16.7 minutes) before the current time, and
    // rentalEndYmdt the same span after it.
    MultiPurchaseItem(
        selectItem = true,
        volume = MultiPurchaseVolume(
            serviceDate = 123456,
            volumeNo = 1,
            volumeIndex = "",
            volumeName = "displayVolumeName",
            inventoryName = "subtitle",
            expiredRightsStartDate = System.currentTimeMillis().minus(1_000_000),
            rentalEndYmdt = System.currentTimeMillis().plus(1_000_000),
            consistentPrice = 123_456_789L,
            authorId = 1234,
            publisherId = 12345,
            publicationYmdt = now,
            useRental = true,
            status = 3,
            spotId = 2,
            used = false
        ),
        rentable = true,
        onToggleSelected = ::onToggleSelected,
        onRatioChange = ::onRatioChange,
        onDismiss = ::onDismiss
    )
}

private fun onToggleSelected(selected: Boolean) {
}

private fun onRatioChange(ratio: Float, selected: Boolean) {
}

private fun onDismiss() {
}
