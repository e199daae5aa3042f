/*
 * Makes AgeChecker instances for Dagger, each built with a Logger drawn from the injected provider
 * at get() time. No scope is recorded, so every get() constructs a new checker. newInstance builds
 * one directly from a Logger.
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
public final class AgeChecker_Factory implements Factory<AgeChecker> {
  private final Provider<Logger> loggerProvider;

  public AgeChecker_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgeChecker get() {
    // The logger is resolved on each call rather than once in the constructor.
    return newInstance(loggerProvider.get());
  }

  public static AgeChecker_Factory create(Provider<Logger> loggerProvider) {
    return new AgeChecker_Factory(loggerProvider);
  }

  public static AgeChecker newInstance(Logger logger) {
    return new AgeChecker(logger);
  }
}
