/*
 * Produces AppointedAdultChecker objects for Dagger, each wrapping a YearAgeChecker taken from the
 * injected provider when get() runs. create() builds the factory from a provider, and newInstance
 * builds the checker from an instance already in hand.
 */
package com.naver.series.domain.contents.agerestriction;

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
    // A new checker is made on every call, since this binding records no scope.
    return newInstance(yearAgeCheckerProvider.get());
  }

  public static AppointedAdultChecker_Factory create(
      Provider<YearAgeChecker> yearAgeCheckerProvider) {
    return new AppointedAdultChecker_Factory(yearAgeCheckerProvider);
  }

  public static AppointedAdultChecker newInstance(YearAgeChecker yearAgeChecker) {
    return new AppointedAdultChecker(yearAgeChecker);
  }
}
