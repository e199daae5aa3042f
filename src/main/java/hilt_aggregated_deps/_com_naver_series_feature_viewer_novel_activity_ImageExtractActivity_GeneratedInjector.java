/*
 * Registers ImageExtractActivity_GeneratedInjector as an entry point of Hilt's ActivityComponent;
 * the empty class only carries this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.viewer.novel.activity.ImageExtractActivity_GeneratedInjector"
)
public class _com_naver_series_feature_viewer_novel_activity_ImageExtractActivity_GeneratedInjector {
}
