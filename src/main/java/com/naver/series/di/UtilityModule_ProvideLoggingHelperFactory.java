package com.naver.series.di;

import com.naver.series.core.log.LoggingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilityModule_ProvideLoggingHelperFactory implements Factory<LoggingHelper> {
  /**
   * The module reference is the only state, and it is fixed for the factory's lifetime.
   */
  private final UtilityModule module;

  public UtilityModule_ProvideLoggingHelperFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public LoggingHelper get() {
    return provideLoggingHelper(module);
  }

  public static LoggingHelper provideLoggingHelper(UtilityModule instance) {
    // A null from provideLoggingHelper becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingHelper());
  }
}
