/*
 * Empty marker class whose AggregatedDeps annotation registers
 * LockerReadingNotesDetailActivityViewModel_HiltModules.KeyModule for installation into Hilt's
 * ActivityRetainedComponent; the empty class body exists only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivityViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_locker_scrap_detail_LockerReadingNotesDetailActivityViewModel_HiltModules_KeyModule {
}
