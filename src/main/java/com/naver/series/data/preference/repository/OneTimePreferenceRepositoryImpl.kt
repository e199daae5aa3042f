/*
 * Exposes one-time flags stored in OneTimePreference, mostly as direct pass-throughs, plus
 * per-feature new-dot state mirrored in in-memory StateFlows. setFeatureEnabled writes the
 * preference and then pushes the value into that feature's flow. observeFeature hands out a
 * read-only view of the same flow, which is created on first use and seeded from the stored value.
 * The featureFlows map is the state these share, and reset clears the preference and reseeds each
 * flow created so far. Recorded IDs are grouped by feature and service type.
 */
package com.naver.series.data.preference.repository

import com.naver.series.core.preference.OneTimePreference
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class OneTimePreferenceRepositoryImpl @Inject constructor(
    private val preference: OneTimePreference,
) : OneTimePreferenceRepository {

    /**
     * Holds at most one flow per feature, kept for the repository's lifetime, so every observer of
     * a feature shares the same instance.
     */
    private val featureFlows = ConcurrentHashMap<NewDotFeature, MutableStateFlow<Boolean>>()

    override fun isFirstLaunch(): Boolean = preference.hasShownRewardOnboarding()

    override fun setTutorialShown(value: Boolean) = preference.setHasShownRewardOnboarding(value)

    override fun isOneTimeShown(): Boolean = preference.hasShownNovelViewerOnboarding()

    override fun setOneTimeShown(value: Boolean) = preference.setHasShownRewardPushEnable(value)

    override fun observeAllFlags(): Flow<Boolean> = preference.listenHasShownLockerTutorial()

    override fun setFeatureSeen(value: Boolean) = preference.setShowingLockerTutorial(value)

    override fun setOneTimeFlag(value: Boolean) = preference.setHasShownWebtoonTtsDownloadDialog(value)

    override fun hasPendingDot(): Boolean = preference.hasShownRewardPushEnable()

    override fun observeNewDotChanges(): Flow<Boolean> = preference.listenShowingComicViewerOnboarding()

    override fun setDotShown(value: Boolean) = preference.setShownComicViewerOnboarding(value)

    override fun isNewDotEnabled(): Boolean = preference.hasShownWebtoonTtsDownloadDialog()

    override fun setNewDotEnabled(value: Boolean) = preference.setShownNovelViewerOnboarding(value)

    override fun setFeatureEnabled(feature: NewDotFeature, value: Boolean) {
        // The preference is written first, so a flow that getFeatureFlow creates at this point is
        // already seeded with the new value.
        preference.setShowingNewDot(feature.name, value)
        getFeatureFlow(feature).update { value }
    }

    override fun observeFeature(feature: NewDotFeature): StateFlow<Boolean> =
        getFeatureFlow(feature).asStateFlow()

    override fun addRecordedId(featureName: NewDotFeature, serviceType: ServiceType, id: String) {
        // Both keys are the enum constant names, so renaming a NewDotFeature or ServiceType
        // constant changes which stored IDs are read and written.
        preference.addNewDotTitle(featureName.name, serviceType.name, id)
    }

    override fun saveIds(featureName: NewDotFeature, serviceType: ServiceType, ids: Set<String>) {
        preference.retainNewDotTitles(featureName.name, serviceType.name, ids)
    }

    override fun getIds(featureName: NewDotFeature, serviceType: ServiceType): Set<String> =
        preference.getNewDotTitles(featureName.name, serviceType.name)

    /**
     * Existing flows are reseeded from the reset preference, so current observers see the reset
     * state and later changes.
     */
    override fun reset() {
        preference.reset()
        // Features not yet in the map need no reseeding, because getFeatureFlow reads the
        // preference when it first creates their flow.
        featureFlows.forEach { (feature, flow) -> flow.value = preference.isShowingNewDot(feature.name) }
    }

    private fun getFeatureFlow(feature: NewDotFeature): MutableStateFlow<Boolean> =
        featureFlows[feature]
            ?: MutableStateFlow(preference.isShowingNewDot(feature.name)).let {
                // If another caller inserted a flow first, putIfAbsent returns that one and the
                // new flow is dropped, so two concurrent first calls for one feature still share
                // one flow.
                featureFlows.putIfAbsent(feature, it) ?: it
            }
}
