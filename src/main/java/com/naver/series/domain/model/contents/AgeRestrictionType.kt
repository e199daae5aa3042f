/*
 * Sealed set of three restriction kinds sharing one age field, so a when expression over it can
 * cover every case without an else branch.
 */
package com.naver.series.domain.model.contents

import androidx.annotation.Keep

@Keep
sealed class AgeRestrictionType(val restrictionAge: Int) {

    /**
     * Each subclass passes its age unchanged to the base property.
     */
    class AppointedRestriction(restrictionAge: Int) : AgeRestrictionType(restrictionAge)

    class SelfRestriction(restrictionAge: Int) : AgeRestrictionType(restrictionAge)

    /** 연령 제한이 없음 */
    class NoneRestriction(restrictionAge: Int) : AgeRestrictionType(restrictionAge)
    
}
