/*
 * Registers EventBannerFragment_GeneratedInjector as an entry point of FragmentComponent, listed
 * under entryPoints rather than modules; the class itself stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.event.banner.EventBannerFragment_GeneratedInjector"
)
public class _com_naver_series_event_banner_EventBannerFragment_GeneratedInjector {
}
