/*
 * Request payload with a nullable reward token and required purchase and use types, serialized by
 * a generated Moshi adapter.
 */
package com.naver.series.repository.remote.model

import androidx.annotation.Keep

import com.naver.series.right.model.PurchaseType

import purchase.UseType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseRequestBody(
    val advertisementRewardToken: String?,
    val purchaseType: PurchaseType,
    val useType: UseType
)
