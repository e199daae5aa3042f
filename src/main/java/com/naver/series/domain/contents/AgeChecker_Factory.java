/*
 * Builds AgeChecker objects: the factory keeps a Provider of Logger, and each get() asks that
 * provider for a logger and passes it to newInstance, which calls the AgeChecker constructor.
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
public final class AgeChecker_Factory implements Factory<AgeChecker> {
  private final Provider<Logger> loggerProvider;

  public AgeChecker_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgeChecker get() {
    // The logger is resolved again on every call, and no result is cached, so each get() returns a
    // new AgeChecker.
    return newInstance(loggerProvider.get());
  }

  public static AgeChecker_Factory create(Provider<Logger> loggerProvider) {
    return new AgeChecker_Factory(loggerProvider);
  }

  public static AgeChecker newInstance(Logger logger) {
    return new AgeChecker(logger);
  }
}
