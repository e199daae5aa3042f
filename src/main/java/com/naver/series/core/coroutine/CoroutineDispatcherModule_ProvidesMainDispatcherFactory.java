/*
 * Factory for the main coroutine dispatcher. get() forwards to the static proxy with the stored
 * module. With no scope recorded, each request reaches providesMainDispatcher() again.
 */
package com.naver.series.core.coroutine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.coroutine.qualifier.DefaultDispatcher",
    "com.naver.series.core.coroutine.qualifier.IODispatcher",
    "com.naver.series.core.coroutine.qualifier.MainDispatcher"
})
@DaggerGenerated
public final class CoroutineDispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private CoroutineDispatcherModule module;

  public CoroutineDispatcherModule_ProvidesMainDispatcherFactory(CoroutineDispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return proxyProvidesMainDispatcher(module);
  }

  public static CoroutineDispatcher proxyProvidesMainDispatcher(CoroutineDispatcherModule instance) {
    // checkNotNullFromProvides rejects a null from the module by throwing, so callers only receive
    // a non-null dispatcher.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
