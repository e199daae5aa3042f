/*
 * Installs SavePendingReadRecordWorker_HiltModule into SingletonComponent, the same component that
 * receives the worker factory module from androidx.hilt.work.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.common.ui.viewer.SavePendingReadRecordWorker_HiltModule"
)
public class _com_naver_series_common_ui_viewer_SavePendingReadRecordWorker_HiltModule {
}
