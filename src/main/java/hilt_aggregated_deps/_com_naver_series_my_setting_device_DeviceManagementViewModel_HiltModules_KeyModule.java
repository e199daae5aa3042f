/*
 * Records for Hilt that DeviceManagementViewModel_HiltModules.KeyModule is installed in
 * ActivityRetainedComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.my.setting.device.DeviceManagementViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_my_setting_device_DeviceManagementViewModel_HiltModules_KeyModule {
}
