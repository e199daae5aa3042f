/*
 * Declares one-time and new-dot flag storage: synchronous Boolean getters and setters, Flow
 * observers for flag changes, a per-feature StateFlow, and sets of string ids kept under a feature
 * and service type pair. reset() is the only member that takes no arguments and returns nothing.
 */
package com.naver.series.domain.repository.preference

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface OneTimePreferenceRepository {
    fun isFirstLaunch(): Boolean

    fun setTutorialShown(value: Boolean)

    fun isOneTimeShown(): Boolean

    fun setOneTimeShown(value: Boolean)

    fun observeAllFlags(): Flow<Boolean>

    fun setFeatureSeen(value: Boolean)

    fun setOneTimeFlag(value: Boolean)

    fun hasPendingDot(): Boolean

    fun observeNewDotChanges(): Flow<Boolean>

    fun setDotShown(value: Boolean)

    fun isNewDotEnabled(): Boolean

    fun setNewDotEnabled(value: Boolean)

    fun setFeatureEnabled(feature: NewDotFeature, value: Boolean)

    /**
     * Unlike the plain Flow observers, the StateFlow always holds a current value that can be read
     * without collecting.
     */
    fun observeFeature(feature: NewDotFeature): StateFlow<Boolean>

    /**
     * Adds a single id. saveIds passes a whole set under the same feature and service type pair
     * that getIds reads.
     */
    fun addRecordedId(featureName: NewDotFeature, serviceType: ServiceType, id: String)

    fun saveIds(featureName: NewDotFeature, serviceType: ServiceType, ids: Set<String>)

    fun getIds(featureName: NewDotFeature, serviceType: ServiceType): Set<String>

    fun reset()
}
