/*
 * Exposes the state flow of the repository bound under the ApplicationPropertiesRepository
 * qualifier, so collectors receive BuildProperties values as that repository emits them. The use
 * case only reads state and never sends the repository a control value, which is typed as Any.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.common.model.BuildProperties
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository

class ListenApplicationPropertiesUseCase @Inject constructor(
  @ApplicationPropertiesRepository private val repository: SingleStateRepository<Any, BuildProperties>
) : UseCase<Unit, Flow<BuildProperties>>() {
  override fun execute(parameters: Unit): Flow<BuildProperties> = repository.state
}
