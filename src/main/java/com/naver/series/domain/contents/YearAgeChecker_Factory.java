/*
 * Supplies YearAgeChecker instances. Each one is built by newInstance around a Logger that get()
 * obtains from the stored provider, the same pattern as the AgeChecker factory in this package.
 */
package com.naver.series.domain.contents;

import com.naver.series.architecture.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YearAgeChecker_Factory implements Factory<YearAgeChecker> {
  private final Provider<Logger> loggerProvider;

  public YearAgeChecker_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public YearAgeChecker get() {
    return newInstance(loggerProvider.get());
  }

  public static YearAgeChecker_Factory create(Provider<Logger> loggerProvider) {
    return new YearAgeChecker_Factory(loggerProvider);
  }

  /**
   * Calls the constructor directly, so callers that already have a Logger can skip the provider.
   */
  public static YearAgeChecker newInstance(Logger logger) {
    return new YearAgeChecker(logger);
  }
}
