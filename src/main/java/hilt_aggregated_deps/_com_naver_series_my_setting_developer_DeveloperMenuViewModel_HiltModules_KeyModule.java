/*
 * Declares that DeveloperMenuViewModel_HiltModules.KeyModule belongs in ActivityRetainedComponent;
 * Hilt reads the annotation, and the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.my.setting.developer.DeveloperMenuViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_my_setting_developer_DeveloperMenuViewModel_HiltModules_KeyModule {
}
