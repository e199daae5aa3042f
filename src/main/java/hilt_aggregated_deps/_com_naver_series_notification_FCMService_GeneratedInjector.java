/*
 * Registers FCMService_GeneratedInjector as an entry point of ServiceComponent; only the
 * annotation matters, since the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ServiceComponent"
  },
  entryPoints = "com.naver.series.notification.FCMService_GeneratedInjector"
)
public class _com_naver_series_notification_FCMService_GeneratedInjector {
}
