/*
 * Provides AppointedAdultChecker instances. Their single dependency, a YearAgeChecker, comes from
 * the provider passed at construction, and get() resolves it and delegates to newInstance.
 */
package com.naver.series.domain.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppointedAdultChecker_Factory implements Factory<AppointedAdultChecker> {
  private final Provider<YearAgeChecker> yearAgeCheckerProvider;

  public AppointedAdultChecker_Factory(Provider<YearAgeChecker> yearAgeCheckerProvider) {
    this.yearAgeCheckerProvider = yearAgeCheckerProvider;
  }

  @Override
  public AppointedAdultChecker get() {
    // Nothing is cached here: each call resolves a YearAgeChecker and constructs a new
    // AppointedAdultChecker around it.
    return newInstance(yearAgeCheckerProvider.get());
  }

  public static AppointedAdultChecker_Factory create(Provider<YearAgeChecker> yearAgeCheckerProvider) {
    return new AppointedAdultChecker_Factory(yearAgeCheckerProvider);
  }

  public static AppointedAdultChecker newInstance(YearAgeChecker yearAgeChecker) {
    return new AppointedAdultChecker(yearAgeChecker);
  }
}
