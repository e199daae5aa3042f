/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * BestLeagueRankingActivity gets its injectable fields filled in.
 */
package com.naver.series.home.novel.bestleague;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BestLeagueRankingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BestLeagueRankingActivity_GeneratedInjector {
  /**
   * Hilt_BestLeagueRankingActivity calls this after casting its component to this interface, and
   * its guard flag limits it to once per activity instance.
   */
  void injectBestLeagueRankingActivity(BestLeagueRankingActivity bestLeagueRankingActivity);
}
