package com.naver.series.data.mapper.terms

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.model.network.terms.TermsAgreementResponse
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.data.mapper.toInstant
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TermsAgreementMapper @Inject constructor(private val urlsMapper: TermsAgreementUrlsMapper) :
    MapperPair<TermsAgreementResponse, String, TermsAgreement> {

    override fun map(source: TermsAgreementResponse, userID: String): TermsAgreement {
        // The response's userID takes priority, and the userID argument is used only when it is
        // null. appUrls goes through urlsMapper. webtoonInternalAgreeDateTime becomes epoch
        // millis, and null stays null. hasInvalidData is always false
        // here.
        return TermsAgreement(
            cacheExpireSecs = source.cacheExpireSecs,
            agreeEmail = source.agreeEmail,
            userID = source.userID ?: userID,
            userIDNO = source.userIDNO,
            webtoonUserId = source.webtoonUserId,
            agreeAdultAppointed = source.agreeAdultAppointed,
            agreeAdultAppointedDate = source.agreeAdultAppointedDate,
            agreeAdultSelf = source.agreeAdultSelf,
            agreeTerm = source.agreeTerm,
            nbtAgree3rd = source.nbtAgree3rd,
            appUrls = urlsMapper.map(source.appUrls),
            userSex = source.userSex,
            rejoinMember = source.rejoinMember,
            withdrawalMember = source.withdrawalMember,
            webtoonInternalAgreeTimeMillis = source.webtoonInternalAgreeDateTime?.toInstant()?.toEpochMilli(),
            hasInvalidData = false
        )
    }

}
