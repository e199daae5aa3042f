/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into SingletonComponent, rather than a narrower Android component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.series.common.download.notification.DownloadNotificationBroadCastReceiver_GeneratedInjector"
)
public class _com_naver_series_common_download_notification_DownloadNotificationBroadCastReceiver_GeneratedInjector {
}
