/*
 * Registers EventDetailPageFragment_GeneratedInjector as an entry point of FragmentComponent for
 * Hilt's aggregation; the empty class only carries this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.home.content.event.detail.EventDetailPageFragment_GeneratedInjector"
)
public class _com_naver_series_home_content_event_detail_EventDetailPageFragment_GeneratedInjector {
}
