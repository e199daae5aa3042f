/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested KeyModule for
 * installation into ActivityRetainedComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.benefit.BenefitListViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_benefit_BenefitListViewModel_HiltModules_KeyModule {
}
