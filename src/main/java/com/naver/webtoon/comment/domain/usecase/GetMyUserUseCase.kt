package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.UserRepository
import javax.inject.Inject

/**
 * Forwards each argument unchanged to UserRepository. Callers that omit useCache get cached data
 * by default, with no profile type and no owner page.
 */
class GetMyUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    /**
     * 내 유저 정보를 가져옵니다.
     *
     * @param serviceTicketId 서비스 티켓 ID
     * @param useCache true면 캐시 사용, false면 서버에서 새로 조회
     * @return 유저 정보 조회 결과 (Result)
     */
    suspend operator fun invoke(
        serviceTicketId: String,
        useCache: Boolean = true,
        profileType: String? = null,
        ownerPageId: String? = null,
    ) = userRepository.getMyUser(
        serviceTicketId = serviceTicketId,
        useCache = useCache,
        profileType = profileType,
        ownerPageId = ownerPageId,
    )

    /**
     * 내 유저 Flow를 관찰합니다.
     *
     * @param serviceTicketId 서비스 티켓 ID
     * @param profileType 프로필 타입
     * @param ownerPageId 소유 페이지 ID
     */
    fun observeMyUsers(
        serviceTicketId: String,
        profileType: String? = null,
        ownerPageId: String? = null,
    ) = userRepository.getMyUsersFlow(
        serviceTicketId = serviceTicketId,
        profileType = profileType,
        ownerPageId = ownerPageId,
    )
}
