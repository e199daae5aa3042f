/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into ServiceComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ServiceComponent"
  },
  entryPoints = "com.naver.series.common.download.DrmDownloadService_GeneratedInjector"
)
public class _com_naver_series_common_download_DrmDownloadService_GeneratedInjector {
}
