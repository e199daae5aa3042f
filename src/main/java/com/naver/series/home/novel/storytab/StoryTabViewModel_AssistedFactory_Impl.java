/*
 * Implements StoryTabViewModel.AssistedFactory by forwarding the caller's ServiceType to
 * StoryTabViewModel_Factory, which supplies the injected dependencies. The static create wraps one
 * instance in an InstanceFactory, so every get on that provider returns the same object.
 */
package com.naver.series.home.novel.storytab;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class StoryTabViewModel_AssistedFactory_Impl implements StoryTabViewModel.AssistedFactory {
  private final StoryTabViewModel_Factory factory;

  StoryTabViewModel_AssistedFactory_Impl(StoryTabViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public StoryTabViewModel create(ServiceType serviceType) {
    return factory.get(serviceType);
  }

  public static Provider<StoryTabViewModel.AssistedFactory> create(
      StoryTabViewModel_Factory factory) {
    return InstanceFactory.create(new StoryTabViewModel_AssistedFactory_Impl(factory));
  }
}
