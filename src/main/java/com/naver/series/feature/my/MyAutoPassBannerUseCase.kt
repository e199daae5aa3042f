/*
 * Fetches the auto-pass banner by delegating to the injected repository. It takes no input and
 * adds no thread switch or mapping of its own.
 */
package com.naver.series.feature.my

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.my.AutoPassBanner
import com.naver.series.domain.repository.my.MyAutoPassRepository
import javax.inject.Inject

class MyAutoPassBannerUseCase @Inject constructor(
    private val repository: MyAutoPassRepository
) : CoroutineUseCase<Unit, AutoPassBanner>() {

    override suspend fun execute(parameters: Unit): AutoPassBanner {
        return repository.getAutoPassBanner()
    }
}
