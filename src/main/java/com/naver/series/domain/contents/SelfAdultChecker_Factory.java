/*
 * Creates SelfAdultChecker objects from a YearAgeChecker and an AgeChecker. The factory keeps one
 * provider for each. get() resolves both and passes them to newInstance, year checker first, which
 * builds the checker.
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
public final class SelfAdultChecker_Factory implements Factory<SelfAdultChecker> {
  private final Provider<YearAgeChecker> yearAgeCheckerProvider;

  private final Provider<AgeChecker> ageCheckerProvider;

  public SelfAdultChecker_Factory(Provider<YearAgeChecker> yearAgeCheckerProvider,
      Provider<AgeChecker> ageCheckerProvider) {
    this.yearAgeCheckerProvider = yearAgeCheckerProvider;
    this.ageCheckerProvider = ageCheckerProvider;
  }

  @Override
  public SelfAdultChecker get() {
    // Arguments are evaluated left to right, so the YearAgeChecker provider runs before the
    // AgeChecker provider. A null provider stored by the constructor fails here with a
    // NullPointerException.
    return newInstance(yearAgeCheckerProvider.get(), ageCheckerProvider.get());
  }

  public static SelfAdultChecker_Factory create(Provider<YearAgeChecker> yearAgeCheckerProvider,
      Provider<AgeChecker> ageCheckerProvider) {
    return new SelfAdultChecker_Factory(yearAgeCheckerProvider, ageCheckerProvider);
  }

  public static SelfAdultChecker newInstance(YearAgeChecker yearAgeChecker, AgeChecker ageChecker) {
    return new SelfAdultChecker(yearAgeChecker, ageChecker);
  }
}
