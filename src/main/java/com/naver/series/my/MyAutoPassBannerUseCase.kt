/*
 * Fetches the auto pass promotion banner from MyAutoPassRepository on Dispatchers.IO, because the
 * repository call blocks. The result may be null.
 */
package com.naver.series.my

import com.naver.series.common.usecase.UseCase
import com.naver.series.home.model.PromotionBannerModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MyAutoPassBannerUseCase
@Inject
constructor(val repository: MyAutoPassRepository) :
    UseCase<Unit, PromotionBannerModel?>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): PromotionBannerModel? = repository.getAutoPassBanner()
}
