/*
 * Supplies SelfAdultChecker objects built from two dependencies, a YearAgeChecker and an
 * AgeChecker, each resolved from its own provider only when get() runs. newInstance forwards them
 * to the checker's constructor in that order, and create() wraps a pair of providers in a new
 * factory.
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
    // The year checker's provider is asked before the age checker's. No scope is recorded, so each
    // call returns a new SelfAdultChecker.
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
