/*
 * Empty marker class whose AggregatedDeps annotation registers
 * GiftBoxTabFragment_GeneratedInjector as an entry point of Hilt's FragmentComponent; only the
 * annotation matters.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.freebox.tab.GiftBoxTabFragment_GeneratedInjector"
)
public class _com_naver_series_feature_freebox_tab_GiftBoxTabFragment_GeneratedInjector {
}
