/*
 * Converts an age-restriction entity into the matching domain variant, choosing the variant from
 * the entity's rule type and passing the restriction age through unchanged.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import javax.inject.Inject

class AgeRestrictionTypeMapper @Inject constructor() : Mapper<AgeRestrictionTypeEntity, AgeRestrictionType> {

    override fun map(source: AgeRestrictionTypeEntity): AgeRestrictionType = with(source) {
        // This when returns a value and has no else branch, so every rule type entry must be
        // listed here, and a new entry fails compilation until it is handled.
        when (restrictionType) {
            AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION -> AgeRestrictionType.AppointedRestriction(restrictionAge)
            AgeRestrictionRuleTypeEntity.SELF_RESTRICTION -> AgeRestrictionType.SelfRestriction(restrictionAge)
            AgeRestrictionRuleTypeEntity.NONE -> AgeRestrictionType.NoneRestriction(restrictionAge)
        }
    }
}
