/*
 * Registers EndViewFragment_GeneratedInjector as an entry point of Hilt's FragmentComponent; the
 * empty class only carries this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.viewer.common.end.EndViewFragment_GeneratedInjector"
)
public class _com_naver_series_feature_viewer_common_end_EndViewFragment_GeneratedInjector {
}
