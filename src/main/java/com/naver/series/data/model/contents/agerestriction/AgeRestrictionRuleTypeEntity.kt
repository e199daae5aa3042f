/*
 * Enumerates three kinds of age restriction rule, serializable by kotlinx and kept from shrinking.
 */
package com.naver.series.data.model.contents.agerestriction

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class AgeRestrictionRuleTypeEntity {
    NONE, APPOINTED_RESTRICTION, SELF_RESTRICTION
}
