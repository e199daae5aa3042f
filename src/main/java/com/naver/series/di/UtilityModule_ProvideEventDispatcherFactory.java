package com.naver.series.di;

import com.naver.webtoon.event.EventDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilityModule_ProvideEventDispatcherFactory implements Factory<EventDispatcher> {
  private final UtilityModule module;

  public UtilityModule_ProvideEventDispatcherFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public EventDispatcher get() {
    return provideEventDispatcher(module);
  }

  public static EventDispatcher provideEventDispatcher(UtilityModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDispatcher());
  }
}
