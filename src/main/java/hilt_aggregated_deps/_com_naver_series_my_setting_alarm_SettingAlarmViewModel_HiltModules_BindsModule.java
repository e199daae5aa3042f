/*
 * Tells Hilt that SettingAlarmViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; the empty class exists only to carry this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.my.setting.alarm.SettingAlarmViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_my_setting_alarm_SettingAlarmViewModel_HiltModules_BindsModule {
}
