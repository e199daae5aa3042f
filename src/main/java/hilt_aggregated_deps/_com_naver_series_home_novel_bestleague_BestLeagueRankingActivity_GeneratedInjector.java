/*
 * Registers BestLeagueRankingActivity_GeneratedInjector as an entry point of ActivityComponent;
 * Hilt reads the annotation, and the class stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.home.novel.bestleague.BestLeagueRankingActivity_GeneratedInjector"
)
public class _com_naver_series_home_novel_bestleague_BestLeagueRankingActivity_GeneratedInjector {
}
