/*
 * Empty marker class whose AggregatedDeps annotation registers
 * RankingGroupFragment_GeneratedInjector as an entry point of Hilt's FragmentComponent; only the
 * annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.home.ranking.group.RankingGroupFragment_GeneratedInjector"
)
public class _com_naver_series_feature_home_ranking_group_RankingGroupFragment_GeneratedInjector {
}
