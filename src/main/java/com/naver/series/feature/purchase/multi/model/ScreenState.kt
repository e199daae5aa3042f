/*
 * Names the two screens of the multi-purchase flow: volume selection and checkout review.
 */
package com.naver.series.feature.purchase.multi.model

enum class ScreenState {
    VolumeSelection,
    CheckoutReview
}
