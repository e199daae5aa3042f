/*
 * Converts the state badge, property badge and service type to strings with toString and back
 * through each type's getType or resolve lookup, in three matching pairs.
 */
package com.naver.series.repository.database.locker

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge

class RecentOpenTypeConverter {

    fun fromStringToContentState(str: String) = StateBadge.getType(str)

    fun toStringFromContentState(state: StateBadge) = state.toString()

    fun fromStringToPropertyBadge(str: String) = PropertyBadge.resolve(str)

    fun toStringFromPropertyBadge(state: PropertyBadge) = state.toString()

    fun fromStringToServiceType(str: String) = ServiceType.getType(str)

    fun toStringFromServiceType(serviceType: ServiceType) = serviceType.toString()

}
