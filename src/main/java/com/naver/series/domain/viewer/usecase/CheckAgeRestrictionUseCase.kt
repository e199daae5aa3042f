/*
 * Decides whether the user may view content with a given age restriction, returning normally when
 * allowed and throwing ContentsAccessDeniedException otherwise. execute first reads the current
 * terms agreement and bundles it with the restriction and the current time into an
 * AgeRestrictionCheckInfo. It then hands that to checkAgeRestriction, which picks a checker by
 * restriction kind and turns any verdict other than VIEW_OK into the exception.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.domain.common.checker.AppointedAdultChecker
import com.naver.series.domain.common.checker.SelfAdultChecker
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.common.TermsAgreementRepository
import com.naver.series.domain.repository.user.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class CheckAgeRestrictionUseCase @Inject constructor(
    private val termsAgreementRepository: TermsAgreementRepository,
    private val dateTimeRepository: DateTimeRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val appointedAgeChecker: AppointedAdultChecker,
    private val selfAdultChecker: SelfAdultChecker
) : CoroutineUseCase<CheckAgeRestrictionUseCase.Parameters, Unit>() {

    private fun checkAgeRestriction(
        ageRestrictionCheckInfo: AgeRestrictionCheckInfo
    ) {

        val userId = userPreferencesRepository.getLastUsedUserId()
        val contentsAgeRestriction = ageRestrictionCheckInfo.contentsAgeRestriction
        // Self and appointed restrictions are judged by their checkers with the last used user id;
        // an unrestricted item goes straight to VIEW_OK, keeping its own restrictionAge.
        val result = when (contentsAgeRestriction) {
            is AgeRestriction.SelfRestriction -> selfAdultChecker.checkAge(userId, ageRestrictionCheckInfo)
            is AgeRestriction.AppointedRestriction -> appointedAgeChecker.checkAge(
                userId,
                ageRestrictionCheckInfo
            )

            is AgeRestriction.NoneRestriction -> {
                AgeRestrictionCheckResult(
                    AgeRestrictionCheckType.VIEW_OK,
                    ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
                )
            }
        }

        // Each flag is true only for its matching type, so at most one is set:
        // NEED_TO_CHECK_TERMS_ADULT_SELF yields false, true, false, and any other non-OK type
        // yields all three false.
        if (result.type != AgeRestrictionCheckType.VIEW_OK) {
            throw ContentsAccessDeniedException(
                result.restrictedAge,
                result.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
                result.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_SELF,
                result.type == AgeRestrictionCheckType.VIEW_FORBIDDEN,
            )
        }
    }

    override suspend fun execute(parameters: Parameters) {
        // first() suspends until the agreement flow emits, and only that single snapshot is used.
        val termsAgreement = termsAgreementRepository.listen().first()
        checkAgeRestriction(
            AgeRestrictionCheckInfo(
                parameters.ageRestriction,
                termsAgreement.agreeAdultAppointed,
                termsAgreement.agreeAdultSelf,
                dateTimeRepository.getCurrentTime(),
            ),
        )
    }

    /**
     * The result type is Unit, so success is signalled only by execute returning without throwing.
     */
    data class Parameters(val ageRestriction: AgeRestriction)
}
