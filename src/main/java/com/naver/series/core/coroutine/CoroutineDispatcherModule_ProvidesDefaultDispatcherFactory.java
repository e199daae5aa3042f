/*
 * Dagger factory for the default coroutine dispatcher, backed by the CoroutineDispatcherModule
 * passed to the constructor. The scope metadata is empty, so nothing is cached and every get()
 * asks the module again.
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
public final class CoroutineDispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private CoroutineDispatcherModule module;

  public CoroutineDispatcherModule_ProvidesDefaultDispatcherFactory(
      CoroutineDispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return proxyProvidesDefaultDispatcher(module);
  }

  public static CoroutineDispatcher proxyProvidesDefaultDispatcher(
      CoroutineDispatcherModule instance) {
    // A null return from providesDefaultDispatcher() makes checkNotNullFromProvides throw instead
    // of passing null on to the dependent.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
