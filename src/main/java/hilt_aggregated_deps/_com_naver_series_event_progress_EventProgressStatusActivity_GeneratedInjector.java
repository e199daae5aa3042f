/*
 * Registers EventProgressStatusActivity_GeneratedInjector as an entry point of ActivityComponent
 * through the entryPoints attribute; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.event.progress.EventProgressStatusActivity_GeneratedInjector"
)
public class _com_naver_series_event_progress_EventProgressStatusActivity_GeneratedInjector {
}
