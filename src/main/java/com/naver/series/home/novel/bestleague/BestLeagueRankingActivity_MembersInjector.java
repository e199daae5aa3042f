/*
 * Fills the navigator, ranked contents mapper and view model factory builder fields of a
 * BestLeagueRankingActivity from providers. Each call to injectMembers pulls a value from every
 * provider and hands it to the matching static setter, which writes the activity field directly.
 */
package com.naver.series.home.novel.bestleague;

import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BestLeagueRankingActivity_MembersInjector implements MembersInjector<BestLeagueRankingActivity> {
  @Override
  public void injectMembers(BestLeagueRankingActivity instance) {
    // The three assignments do not depend on one another, so their order carries no meaning, and
    // calling injectMembers again replaces all three fields.
    injectNavigator(instance, navigatorProvider.get());
    injectRankedContentsMapper(instance, rankedContentsMapperProvider.get());
    injectFactoryBuilder(instance, factoryBuilderProvider.get());
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RankedContentsMapper> rankedContentsMapperProvider;

  private final Provider<BestLeagueRankingContentsViewModel.Factory.Builder> factoryBuilderProvider;

  private BestLeagueRankingActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<RankedContentsMapper> rankedContentsMapperProvider,
      Provider<BestLeagueRankingContentsViewModel.Factory.Builder> factoryBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rankedContentsMapperProvider = rankedContentsMapperProvider;
    this.factoryBuilderProvider = factoryBuilderProvider;
  }

  /**
   * Static setters let one field be set on its own. They assign with no null check, so the
   * activity fields must be visible from this package.
   */
  public static void injectNavigator(BestLeagueRankingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRankedContentsMapper(BestLeagueRankingActivity instance,
      RankedContentsMapper rankedContentsMapper) {
    instance.rankedContentsMapper = rankedContentsMapper;
  }

  public static void injectFactoryBuilder(BestLeagueRankingActivity instance,
      BestLeagueRankingContentsViewModel.Factory.Builder factoryBuilder) {
    instance.factoryBuilder = factoryBuilder;
  }
}
