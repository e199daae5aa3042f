/*
 * Builds DailyFreePromotionModelMapper objects for dependency injection. It takes one
 * DailyIssueMapper, one DailyWelcomeMapper and one DailySpecialMapper from their providers and
 * hands them to the mapper's constructor. The constructor is private, so callers get the factory
 * through create and then call get each time they need a mapper.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DailyFreePromotionModelMapper_Factory implements Factory<DailyFreePromotionModelMapper> {
  /**
   * The three dependencies are stored as providers, not instances, so none of them is resolved
   * until get runs.
   */
  private Provider<DailyIssueMapper> dailyIssueMapperProvider;

  private Provider<DailyWelcomeMapper> dailyWelcomeMapperProvider;

  private Provider<DailySpecialMapper> dailySpecialMapperProvider;

  /**
   * Private, so create is the only way to build this factory from outside the class.
   */
  private DailyFreePromotionModelMapper_Factory(Provider<DailyIssueMapper> dailyIssueMapperProvider,
      Provider<DailyWelcomeMapper> dailyWelcomeMapperProvider,
      Provider<DailySpecialMapper> dailySpecialMapperProvider) {
    this.dailyIssueMapperProvider = dailyIssueMapperProvider;
    this.dailyWelcomeMapperProvider = dailyWelcomeMapperProvider;
    this.dailySpecialMapperProvider = dailySpecialMapperProvider;
  }

  public static DailyFreePromotionModelMapper_Factory create(
      Provider<DailyIssueMapper> dailyIssueMapperProvider,
      Provider<DailyWelcomeMapper> dailyWelcomeMapperProvider,
      Provider<DailySpecialMapper> dailySpecialMapperProvider) {
    return new DailyFreePromotionModelMapper_Factory(dailyIssueMapperProvider, dailyWelcomeMapperProvider, dailySpecialMapperProvider);
  }

  @Override
  public DailyFreePromotionModelMapper get() {
    // Resolves the providers in constructor-argument order: issue, welcome, special. The factory
    // caches nothing, so every call builds a new mapper.
    return newInstance(dailyIssueMapperProvider.get(), dailyWelcomeMapperProvider.get(), dailySpecialMapperProvider.get());
  }

  /**
   * Takes mappers that are already built, so code that holds them can make the mapper without any
   * providers.
   */
  public static DailyFreePromotionModelMapper newInstance(DailyIssueMapper dailyIssueMapper,
      DailyWelcomeMapper dailyWelcomeMapper, DailySpecialMapper dailySpecialMapper) {
    return new DailyFreePromotionModelMapper(dailyIssueMapper, dailyWelcomeMapper, dailySpecialMapper);
  }
}
