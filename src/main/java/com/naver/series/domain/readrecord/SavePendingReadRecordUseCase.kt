/*
 * Takes one snapshot of the login state and asks the read-record repository to save a pending read
 * record under that state's userId.
 */
package com.naver.series.domain.readrecord

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.viewer.ReadRecordRepository
import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * ReadRecord 를 동기화를 위해 서버로 전송하지 않은 채 로컬에 대기중인 ReadRecord 를 저장하는 유즈케이스
 */
class SavePendingReadRecordUseCase @Inject constructor(
    private val readRecordRepository: ReadRecordRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // first() suspends until the state emits and then stops collecting, so later login changes
        // do not affect this call.
        val loginInfo = loginRepository.state.first()

        // A null state or a null userId makes checkNotNull throw IllegalStateException, so nothing
        // is saved.
        readRecordRepository.savePendingReadRecord(checkNotNull(loginInfo?.userId))
    }
}
