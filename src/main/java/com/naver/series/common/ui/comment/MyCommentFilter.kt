/*
 * Filter options for a user's comments, each tied to a ServiceType; COMIX maps to COMIC, and its
 * label is looked up through ServiceTypeState.
 */
package com.naver.series.common.ui.comment

import androidx.annotation.StringRes
import com.naver.series.common.ui.common.ServiceTypeState
import com.naver.series.domain.model.common.ServiceType

enum class MyCommentFilter(val serviceType: ServiceType) {
    ALL(ServiceType.ALL),
    NOVEL(ServiceType.NOVEL),
    COMIX(ServiceType.COMIC)
    ;

    val stringResId: Int
        @StringRes get() = with(ServiceTypeState) { serviceType.findByServiceType() }.stringResId
}
