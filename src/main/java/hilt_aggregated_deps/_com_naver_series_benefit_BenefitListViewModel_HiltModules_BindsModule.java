/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested BindsModule for
 * installation into ViewModelComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.benefit.BenefitListViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_benefit_BenefitListViewModel_HiltModules_BindsModule {
}
