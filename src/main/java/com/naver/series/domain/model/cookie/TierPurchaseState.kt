/*
 * Three purchase states a PassItem may carry in its nullable tierPurchaseState field.
 */
package com.naver.series.domain.model.cookie

enum class TierPurchaseState {
    PURCHASABLE, PURCHASED, SELECTION_LIMITED,
}
