/*
 * Gives Dagger the coroutine scope used by the client logger by calling the module method with no
 * dependencies. The binding is unscoped, so each get returns whatever that call produces.
 */
package com.naver.series.analytics.internal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoggerApiServiceModule_ProvideClientLoggerCoroutineScopeFactory implements Factory<CoroutineScope> {
  private LoggerApiServiceModule module;

  @Override
  public CoroutineScope get() {
    return provideClientLoggerCoroutineScope(module);
  }

  public static CoroutineScope provideClientLoggerCoroutineScope(LoggerApiServiceModule instance) {
    // Rejects a null scope from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientLoggerCoroutineScope());
  }
}
