/*
 * Observes whether the current user has pending read records, following the login state. Each
 * login-state emission selects an inner flow: the user's read records mapped to a Boolean when
 * logged in, or a single false when logged out. flatMapLatest cancels the previous inner flow on
 * each new state, so a logout or user switch stops observing the earlier user.
 */
package com.naver.series.domain.readrecord

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.viewer.ReadRecordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * ReadRecord 를 동기화를 위해 서버로 전송하지 않은 채 로컬에 대기중인 ReadRecord 가 있는지 옵저빙 하는 유즈케이스
 */
class ListenExistPendingReadRecordUseCase @Inject constructor(
    private val readRecordRepository: ReadRecordRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
) : UseCase<Unit, Flow<Boolean>>() {

    override fun execute(parameters: Unit): Flow<Boolean> =
        loginRepository.state
            .flatMapLatest { info ->
                if (info.loggedIn) {
                    // A logged-in state without a userId throws inside the flow, which ends
                    // collection with an IllegalArgumentException rather than emitting false.
                    readRecordRepository.observeReadRecords(
                        info.userId
                            ?: throw IllegalArgumentException("isLogin이 true이지만 userId가 null")
                    ).map { size -> size > 0 }
                } else {
                    // A logged-out state yields exactly one false.
                    flowOf(false)
                }
            }
}
