/*
 * Adapts an EndViewModel_Factory to EndViewModel.EndViewModelFactory, so callers supply the
 * episode number when they create a view model. create(int) forwards that number to the delegate's
 * get. The static create wraps a single adapter in an InstanceFactory, which returns that same
 * adapter on every get.
 */
package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndViewModel_EndViewModelFactory_Impl implements EndViewModel.EndViewModelFactory {
  private final EndViewModel_Factory delegateFactory;

  EndViewModel_EndViewModelFactory_Impl(EndViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EndViewModel create(int episodeNo) {
    return delegateFactory.get(episodeNo);
  }

  public static Provider<EndViewModel.EndViewModelFactory> create(
      EndViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EndViewModel_EndViewModelFactory_Impl(delegateFactory));
  }
}
