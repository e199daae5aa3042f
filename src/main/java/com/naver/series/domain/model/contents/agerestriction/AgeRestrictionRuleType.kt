/*
 * Names three kinds of age restriction rule, including none.
 */
package com.naver.series.domain.model.contents.agerestriction

import androidx.annotation.Keep

@Keep
enum class AgeRestrictionRuleType {
    NONE, APPOINTED_RESTRICTION, SELF_RESTRICTION
}
