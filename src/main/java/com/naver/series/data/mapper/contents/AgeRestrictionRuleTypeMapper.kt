/*
 * Turns a domain AgeRestriction back into the rule-type string shared with AgeRestrictionMapper,
 * and the age is not carried over.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AgeRestrictionRuleTypeMapper @Inject constructor() : Mapper<AgeRestriction?, String?> {
    /**
     * Returns a non-null String although the interface allows String?; null input and
     * NoneRestriction both fall through to RULE_TYPE_NONE.
     */
    override fun map(source: AgeRestriction?): String {
        return when (source) {
            is AgeRestriction.AppointedRestriction -> {
                AgeRestrictionMapper.RULE_TYPE_APPOINTED
            }
            is AgeRestriction.SelfRestriction -> {
                AgeRestrictionMapper.RULE_TYPE_SELF
            }
            else -> {
                AgeRestrictionMapper.RULE_TYPE_NONE
            }
        }
    }
}
