/*
 * Registers ViewerSchemeProxyActivity_GeneratedInjector as an entry point of ActivityComponent;
 * Hilt reads the annotation, and the class stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.viewer.ViewerSchemeProxyActivity_GeneratedInjector"
)
public class _com_naver_series_viewer_ViewerSchemeProxyActivity_GeneratedInjector {
}
