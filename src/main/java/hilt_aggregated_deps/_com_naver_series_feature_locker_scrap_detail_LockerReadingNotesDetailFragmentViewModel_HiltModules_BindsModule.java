/*
 * Empty marker class whose AggregatedDeps annotation registers
 * LockerReadingNotesDetailFragmentViewModel_HiltModules.BindsModule for installation into Hilt's
 * ViewModelComponent; the empty body exists only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_locker_scrap_detail_LockerReadingNotesDetailFragmentViewModel_HiltModules_BindsModule {
}
