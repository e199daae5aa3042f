/*
 * Registers SearchResultFragment_GeneratedInjector as an entry point of Hilt's FragmentComponent;
 * the empty class only carries this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.search.result.SearchResultFragment_GeneratedInjector"
)
public class _com_naver_series_feature_search_result_SearchResultFragment_GeneratedInjector {
}
