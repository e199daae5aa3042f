/*
 * Registers SettingActivity_GeneratedInjector as an entry point of ActivityComponent; only the
 * annotation matters, since the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.my.setting.SettingActivity_GeneratedInjector"
)
public class _com_naver_series_my_setting_SettingActivity_GeneratedInjector {
}
