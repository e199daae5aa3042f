/*
 * Marks ContentsHomeBundleDownloadWorker_HiltModule for Hilt to install into SingletonComponent,
 * so its bindings are application-wide; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.feature.contents.home.bundle.ContentsHomeBundleDownloadWorker_HiltModule"
)
public class _com_naver_series_feature_contents_home_bundle_ContentsHomeBundleDownloadWorker_HiltModule {
}
