/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into FragmentComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.common.ui.concern.ConcernSuggestionPopup_GeneratedInjector"
)
public class _com_naver_series_common_ui_concern_ConcernSuggestionPopup_GeneratedInjector {
}
