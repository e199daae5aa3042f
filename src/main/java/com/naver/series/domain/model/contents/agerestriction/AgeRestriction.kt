/*
 * Three closed kinds of age restriction, each carrying an age, so a when over them can be
 * exhaustive.
 */
package com.naver.series.domain.model.contents.agerestriction

import androidx.annotation.Keep

@Keep
sealed class AgeRestriction(val restrictionAge: Int) {

    /**
     * Internal constructors limit creation to this module; the same age is also exposed as
     * restrictionAge.
     */
    data class NoneRestriction internal constructor(
            val internalRestrictionAge: Int
    ) : AgeRestriction(internalRestrictionAge)

    data class AppointedRestriction internal constructor(
            val internalRestrictionAge: Int
    ) : AgeRestriction(internalRestrictionAge)

    data class SelfRestriction internal constructor(
            val internalRestrictionAge: Int
    ) : AgeRestriction(internalRestrictionAge)

}
