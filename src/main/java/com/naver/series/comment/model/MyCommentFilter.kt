/*
 * Filter constants, each tied to a service type (COMIX maps to COMIC). The label resource is
 * looked up through that type's UI state.
 */
package com.naver.series.comment.model

import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.domain.model.badge.ServiceType

enum class MyCommentFilter(val serviceType: ServiceType) {
    NOVEL(ServiceType.NOVEL),
    COMIX(ServiceType.COMIC);

    fun getStringResId(): Int {
        return ServiceTypeUiState.toUiState(serviceType).stringResId
    }
}
