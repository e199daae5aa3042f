/*
 * Empty marker class whose AggregatedDeps annotation registers
 * CookieOvenSettingsViewModel_HiltModules.BindsModule for installation into Hilt's
 * ViewModelComponent; only the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.oven.CookieOvenSettingsViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_oven_CookieOvenSettingsViewModel_HiltModules_BindsModule {
}
