/*
 * Lists GnbFragment_GeneratedInjector as a FragmentComponent entry point, which Hilt reads through
 * the AggregatedDeps markers in this package.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.common.ui.toolbar.GnbFragment_GeneratedInjector"
)
public class _com_naver_series_common_ui_toolbar_GnbFragment_GeneratedInjector {
}
