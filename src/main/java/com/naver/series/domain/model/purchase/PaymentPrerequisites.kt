package com.naver.series.domain.model.purchase

/**
 * What a payment needs to know before it starts: the payment (NPay agreement) URL stored for the user.
 */
data class PaymentPrerequisites(
    val paymentUrl: String?
)
