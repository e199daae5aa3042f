/*
 * Makes YearAgeChecker objects for Dagger, passing each one a Logger resolved from the injected
 * provider when get() is called. No scope is recorded, so each get() builds a new checker.
 * newInstance takes a Logger directly.
 */
package com.naver.series.domain.contents.agerestriction;

import com.naver.series.core.architecture.utils.Logger;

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
    // A failure inside the Logger provider propagates out of get() before any checker is
    // constructed.
    return newInstance(loggerProvider.get());
  }

  public static YearAgeChecker_Factory create(Provider<Logger> loggerProvider) {
    return new YearAgeChecker_Factory(loggerProvider);
  }

  public static YearAgeChecker newInstance(Logger logger) {
    return new YearAgeChecker(logger);
  }
}
