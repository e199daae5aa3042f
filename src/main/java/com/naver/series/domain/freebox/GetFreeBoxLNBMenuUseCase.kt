/*
 * Fetches the free-box menu list for a service type; when no type is given, the returned list's
 * preferred type is also saved for the user.
 */
package com.naver.series.domain.freebox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxLNBMenuList
import com.naver.series.domain.repository.freebox.FreeBoxLNBMenuRepository
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import javax.inject.Inject

class GetFreeBoxLNBMenuUseCase @Inject constructor(
    private val freeBoxLNBMenuRepository: FreeBoxLNBMenuRepository,
    private val userServiceTypeRepository: UserServiceTypeRepository
) : CoroutineUseCase<ServiceType?, FreeBoxLNBMenuList>() {

    override suspend fun execute(parameters: ServiceType?): FreeBoxLNBMenuList {
        val result = freeBoxLNBMenuRepository.getFreeBoxLnbMenu(parameters)
        // Only a null parameter saves the preference from the response; an explicit type leaves
        // the stored user type untouched.
        if (parameters == null) {
            userServiceTypeRepository.setUserServiceType(result.preferenceServiceType)
        }
        return result
    }

}
