/*
 * Marks OnBoardingViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, separate from the BindsModule placed in ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.entrance.OnBoardingViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_entrance_OnBoardingViewModel_HiltModules_KeyModule {
}
