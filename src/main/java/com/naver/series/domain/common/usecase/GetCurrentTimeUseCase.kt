/*
 * Reads the current time as a Long from DateTimeRepository; any exception is swallowed and
 * reported as 0L.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.DateTimeRepository
import javax.inject.Inject

class GetCurrentTimeUseCase @Inject constructor(private val dateTimeRepository: DateTimeRepository) : UseCase<Unit, Long>() {

  override fun execute(parameters: Unit): Long = try {
    dateTimeRepository.getCurrentTime()
  } catch (e: Exception) {
    // 0L is epoch zero, so a caller cannot tell a failure from that real instant.
    0L
  }
}
