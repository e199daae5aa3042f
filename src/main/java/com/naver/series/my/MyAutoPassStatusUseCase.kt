/*
 * Loads the auto pass status from MyAutoPassRepository on Dispatchers.IO, which keeps its blocking
 * network call off the caller's thread.
 */
package com.naver.series.my

import com.naver.series.common.usecase.UseCase
import com.naver.series.my.model.AutoPassStatusModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MyAutoPassStatusUseCase
@Inject
constructor(val repository: MyAutoPassRepository) : UseCase<Unit, AutoPassStatusModel>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): AutoPassStatusModel = repository.getAutoPassStatus()
}
