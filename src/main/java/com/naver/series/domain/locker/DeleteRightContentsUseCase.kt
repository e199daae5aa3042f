/*
 * Deletes content rights for the logged-in user in batches, returning a cold Flow that runs on the
 * IO dispatcher and emits one Unit when done.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.locker.RightContentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class DeleteRightContentsUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val rightContentsRepository: RightContentsRepository
) : UseCase<List<Int>, Flow<Unit>>() {

    override fun execute(parameters: List<Int>): Flow<Unit> {
        return flow {
            // Suspends until the login state carries a non-null userId; that first id is then used
            // for every batch.
            val userId: String = loginRepository.state.mapNotNull { it.userId }.first()

            // Failures are ignored; Unit is emitted either way.
            runCatching {
                // With the limit of 30, 65 ids become three requests of 30, 30 and 5, and an empty
                // list makes none. Because runCatching wraps the whole loop, one failing batch
                // skips all later batches.
                parameters.chunked(DELETE_RIGHT_CONTENTS_SIZE_LIMIT)
                    .forEach { rightContentsRepository.deleteRightContents(it, userId) }
            }

            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        private const val DELETE_RIGHT_CONTENTS_SIZE_LIMIT = 30
    }
}
