/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into ActivityComponent, not SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.appwidget.WidgetConfigureActivity_GeneratedInjector"
)
public class _com_naver_series_appwidget_WidgetConfigureActivity_GeneratedInjector {
}
