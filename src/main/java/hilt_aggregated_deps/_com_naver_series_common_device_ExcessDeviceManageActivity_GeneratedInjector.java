/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into ActivityComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.common.device.ExcessDeviceManageActivity_GeneratedInjector"
)
public class _com_naver_series_common_device_ExcessDeviceManageActivity_GeneratedInjector {
}
