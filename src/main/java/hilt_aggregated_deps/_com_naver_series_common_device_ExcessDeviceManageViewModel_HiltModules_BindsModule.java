/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested BindsModule for
 * installation into ViewModelComponent during Hilt aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.common.device.ExcessDeviceManageViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_common_device_ExcessDeviceManageViewModel_HiltModules_BindsModule {
}
