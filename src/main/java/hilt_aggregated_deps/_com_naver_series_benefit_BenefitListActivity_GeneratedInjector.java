/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into ActivityComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.benefit.BenefitListActivity_GeneratedInjector"
)
public class _com_naver_series_benefit_BenefitListActivity_GeneratedInjector {
}
