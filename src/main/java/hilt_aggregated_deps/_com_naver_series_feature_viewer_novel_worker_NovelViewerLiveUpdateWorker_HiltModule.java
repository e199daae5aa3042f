/*
 * Adds NovelViewerLiveUpdateWorker_HiltModule to SingletonComponent via Hilt's aggregation
 * annotation; the empty class carries nothing but that metadata.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.feature.viewer.novel.worker.NovelViewerLiveUpdateWorker_HiltModule"
)
public class _com_naver_series_feature_viewer_novel_worker_NovelViewerLiveUpdateWorker_HiltModule {
}
