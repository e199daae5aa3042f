/*
 * Loads a novel volume's viewer data for the logged-in user and, when asked, checks it against the
 * contents' age restriction before returning it. execute reads the first login state, fetches the
 * ViewerContext, and, if the flag is set, runs checkAgeRestriction on it. That check builds an
 * AgeRestrictionCheckInfo from the contents' restriction, the current terms-agreement flags and
 * the current time. It then picks a checker by restriction kind. A failed check throws
 * ContentsAccessDeniedException rather than returning a denial, so callers get either the data or
 * the exception.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.domain.common.checker.AppointedAdultChecker
import com.naver.series.domain.common.checker.SelfAdultChecker
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.common.TermsAgreementRepository
import com.naver.series.domain.repository.user.UserPreferencesRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ProvideContentsViewerDataUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val appointedAgeChecker: AppointedAdultChecker,
    private val selfAdultChecker: SelfAdultChecker,
    private val termsAgreementRepository: TermsAgreementRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val dateTimeRepository: DateTimeRepository
) : CoroutineUseCase<ProvideContentsViewerDataUseCase.Parameters, ViewerContext>() {

    /**
     * With checkAgeRestriction false, execute skips the terms, preferences and time lookups and
     * the exception path entirely.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val checkAgeRestriction: Boolean
    )

    override suspend fun execute(parameters: Parameters): ViewerContext {
        /**
         * Only the first emitted login state is used; a null userId is sent to the fetch as an
         * empty string, so a logged-out user still gets a fetch.
         */
        val loginState = loginRepository.state.first()
        val contentsViewData =
            viewerInfoRepository.fetchViewerInfo(loginState.userId ?: "", parameters.contentsNo, parameters.volumeNo)

        /**
         * execute ignores the returned result; a denial surfaces only as the exception thrown
         * inside checkAgeRestriction, which leaves execute without returning any ViewerContext.
         */
        if (parameters.checkAgeRestriction) {
            checkAgeRestriction(contentsViewData)
        }

        return contentsViewData
    }

    private suspend fun checkAgeRestriction(contentsViewData: ViewerContext): AgeRestrictionCheckResult {
        // One snapshot of terms agreement is taken; its appointed-adult and self-certified-adult
        // consent flags go into the check info with the current time.
        val termsAgreement = termsAgreementRepository.listen().first()
        val ageRestrictionCheckInfo = AgeRestrictionCheckInfo(
            contentsViewData.ageRestriction,
            termsAgreement.agreeAdultAppointed,
            termsAgreement.agreeAdultSelf,
            dateTimeRepository.getCurrentTime()
        )
        // The checkers are given the last used user id from preferences, not the userId from the
        // login state used for the fetch above.
        val lastUsedUserId = userPreferencesRepository.getLastUsedUserId()

        // This when is an expression with no else, so every AgeRestriction subtype needs its own
        // branch; NoneRestriction skips both checkers and passes with its own restrictionAge.
        val result = when (ageRestrictionCheckInfo.contentsAgeRestriction) {
            is AgeRestriction.AppointedRestriction -> appointedAgeChecker.checkAge(
                lastUsedUserId,
                ageRestrictionCheckInfo
            )
            is AgeRestriction.SelfRestriction -> selfAdultChecker.checkAge(
                lastUsedUserId,
                ageRestrictionCheckInfo
            )
            is AgeRestriction.NoneRestriction -> AgeRestrictionCheckResult(
                AgeRestrictionCheckType.VIEW_OK,
                ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
            )
        }

        // Every type but VIEW_OK throws, and each flag matches one type. For example,
        // NEED_TO_CHECK_TERMS_ADULT_SELF sets only isTermsCheckNeededForSelfCertifiedAdult. A type
        // matching none of the three leaves all flags false and only requiredAge set.
        if (result.type != AgeRestrictionCheckType.VIEW_OK) {
            throw ContentsAccessDeniedException(
                requiredAge = result.restrictedAge,
                isTermsCheckNeededForAppointedAdult = result.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
                isTermsCheckNeededForSelfCertifiedAdult = result.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_SELF,
                viewForbidden = result.type == AgeRestrictionCheckType.VIEW_FORBIDDEN
            )
        }

        return result
    }
}
