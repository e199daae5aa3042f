/*
 * Three age-rule kinds, marked for kotlinx serialization and kept under @Keep.
 */
package com.naver.series.data.model.contents

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class AgeRestrictionRuleTypeEntity {
    NONE,
    APPOINTED_RESTRICTION,  // 지정된 나이로 제한
    SELF_RESTRICTION
}
