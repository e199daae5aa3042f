/*
 * Sends a content's age restriction to the matching checker, then either returns a viewable result
 * or throws. NoneRestriction gives VIEW_OK at once without reading the birthday. SelfRestriction
 * and AppointedRestriction hand the whole info to SelfAdultChecker and AppointedAdultChecker, and
 * each returns a typed result. Any result other than VIEW_OK is raised as
 * ContentsAccessDeniedException carrying that result, so callers learn the needed next step, such
 * as accepting terms, from the caught exception.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import javax.inject.Inject

class AgeRestrictionCheckUseCase @Inject constructor(
    private val selfAdultChecker: SelfAdultChecker,
    private val appointedAgeChecker: AppointedAdultChecker,
) : CoroutineUseCase<AgeRestrictionCheckInfo, AgeRestrictionCheckResult>() {
    companion object {
        /**
         * Adult threshold in years. SelfAdultChecker uses it whatever the content's own
         * restriction age is.
         */
        const val AGE_ADULT = 19
    }

    @Throws(ContentsAccessDeniedException::class)
    override suspend fun execute(parameters: AgeRestrictionCheckInfo): AgeRestrictionCheckResult {
        val result = when (parameters.contentsAgeRestriction) {
            is AgeRestriction.NoneRestriction -> AgeRestrictionCheckResult(
                type = AgeRestrictionCheckType.VIEW_OK,
                restrictedAge = parameters.contentsAgeRestriction.restrictionAge
            )
            is AgeRestriction.SelfRestriction -> selfAdultChecker.isAgePassed(parameters)
            is AgeRestriction.AppointedRestriction -> appointedAgeChecker.isAgePassed(parameters)
        }

        if (result.type != AgeRestrictionCheckType.VIEW_OK) {
            throw ContentsAccessDeniedException(result)
        }

        return result
    }
}
