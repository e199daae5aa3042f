/*
 * Builds the domain AgeRestriction from either a network AgeRestrictionResponse or a bare type/age
 * pair, so both sources share one decision rule. The type string is compared case-insensitively
 * with the appointed and self rule constants. A match keeps the age after orZero, and anything
 * else yields NoneRestriction(0). AgeRestrictionRuleTypeMapper reads the same constants to write
 * the type back, so both directions use the same strings.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.kotlin.orZero
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AgeRestrictionMapper @Inject constructor() : Mapper<AgeRestrictionMapper.Source, AgeRestriction> {
    /**
     * Source is a plain interface, not a sealed one, so the final else catches any other
     * implementation and yields NoneRestriction(0) rather than failing.
     */
    override fun map(source: Source): AgeRestriction {
        return when (source) {
            is Source.API -> {
                with(source.response) {
                    val ageType = restrictionType
                    val age = restrictionAge.orZero
                    when {
                        // A null restrictionType never equals a constant, so it falls to the else
                        // branch. For example, type "self_restriction" with age 15 gives
                        // SelfRestriction(15).
                        ageType.equals(RULE_TYPE_APPOINTED, ignoreCase = true) -> {
                            AgeRestriction.AppointedRestriction(age)
                        }
                        ageType.equals(RULE_TYPE_SELF, ignoreCase = true) -> {
                            AgeRestriction.SelfRestriction(age)
                        }
                        else -> {
                            // The received age is dropped here, so NONE or any unknown type gives
                            // age 0 even when restrictionAge is set.
                            AgeRestriction.NoneRestriction(0)
                        }
                    }
                }
            }
            is Source.Property -> {
                with(source) {
                    // Same rule as the API branch, applied to fields passed in directly instead of
                    // a response object.
                    val ageType = restrictionType
                    val age = restrictionAge.orZero
                    when {
                        ageType.equals(RULE_TYPE_APPOINTED, ignoreCase = true) -> {
                            AgeRestriction.AppointedRestriction(age)
                        }
                        ageType.equals(RULE_TYPE_SELF, ignoreCase = true) -> {
                            AgeRestriction.SelfRestriction(age)
                        }
                        else -> {
                            AgeRestriction.NoneRestriction(0)
                        }
                    }
                }
            }
            else -> {
                AgeRestriction.NoneRestriction(0)
            }
        }
    }

    interface Source {
        data class API(val response: AgeRestrictionResponse) : Source
        data class Property(val restrictionType: String?, val restrictionAge: Int?) : Source
    }

    companion object {
        // Rule type values exchanged with the server
        const val RULE_TYPE_APPOINTED = "APPOINTED_RESTRICTION"
        const val RULE_TYPE_SELF = "SELF_RESTRICTION"
        /**
         * This constant is never compared in map; NONE reaches the else branch and is the value
         * AgeRestrictionRuleTypeMapper sends back.
         */
        const val RULE_TYPE_NONE = "NONE"
    }
}
