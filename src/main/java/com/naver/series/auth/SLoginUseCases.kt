package com.naver.series.auth

import com.naver.series.domain.alarm.GetUserPushInfoUseCase
import com.naver.series.domain.member.CleanRejoinUserDataUseCase
import com.naver.series.domain.member.GetUserTermsAgreementUseCase
import com.naver.series.domain.push.RegisterPushTokenUseCase
import com.naver.series.domain.push.UnregisterPushTokenUseCase
import javax.inject.Inject

/**
 * 로그인 관련 UseCase 모음
 */
class SLoginUseCases {
    // 재가입 시 동기화 정보 전체 삭제
    @Inject
    lateinit var cleanRejoinUserDataUseCase: CleanRejoinUserDataUseCase
    /**
     * Lateinit: reading this or any other property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var termsAgreementUseCase: GetUserTermsAgreementUseCase
    // 유저 푸시 정보 요청
    @Inject
    lateinit var userPushInfoUseCase: GetUserPushInfoUseCase
    // 푸시 토큰 등록
    @Inject
    lateinit var registerPushTokenUseCase: RegisterPushTokenUseCase
    // 푸시 토큰 등록 해제
    @Inject
    lateinit var unregisterPushTokenUseCase: UnregisterPushTokenUseCase
}
