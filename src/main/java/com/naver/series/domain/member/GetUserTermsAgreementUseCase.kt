/*
 * Loads a user's terms agreement, recomputes its rejoinMember flag by checking stored records
 * against the internal agreement time, and stamps the requested user ID onto the result.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.user.UserRecordRepository
import com.naver.series.domain.repository.user.WebtoonUserRepository
import kotlin.jvm.JvmInline
import javax.inject.Inject

/**
 * 약관 동의 정보 조회
 */
class GetUserTermsAgreementUseCase @Inject constructor(
    private val webtoonMemberRepository: WebtoonUserRepository,
    private val userRecordRepository: UserRecordRepository
) : CoroutineUseCase<GetUserTermsAgreementUseCase.Parameters, TermsAgreement>() {

    @JvmInline
    value class Parameters(
        val userID: String
    )

    override suspend fun execute(parameters: Parameters): TermsAgreement {
        val userID = parameters.userID
        var termsAgreement = webtoonMemberRepository.getUserTermsAgreement(userID)

        /**
         * Starts as false, so the flag stays false whenever the agreement time is null or the
         * fetched rejoinMember is already false.
         */
        var rejoinCleaningSuccess = false
        termsAgreement.webtoonInternalAgreeTimeMillis?.let {
            if (termsAgreement.rejoinMember) {
                // Example: rejoinMember is true and an agreement time is set, so the result is
                // whatever checkInvalidData returns. With rejoinMember true and a null time, the
                // result is false.
                rejoinCleaningSuccess = userRecordRepository.checkInvalidData(userID, it)
            }
        }
        /**
         * Only userID and rejoinMember are replaced; every other field keeps its fetched value.
         */
        termsAgreement = termsAgreement.copy(userID = userID, rejoinMember = rejoinCleaningSuccess)

        return termsAgreement
    }
}
