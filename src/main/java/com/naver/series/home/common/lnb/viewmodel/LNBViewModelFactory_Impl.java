/*
 * Implements LNBViewModelFactory by forwarding each request to LNBViewModel_Factory. Callers
 * choose the ServiceType at runtime, while the use case still comes from the graph.
 */
package com.naver.series.home.common.lnb.viewmodel;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LNBViewModelFactory_Impl implements LNBViewModelFactory {
  private final LNBViewModel_Factory delegateFactory;

  LNBViewModelFactory_Impl(LNBViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LNBViewModel createLNBViewModel(ServiceType type) {
    return delegateFactory.get(type);
  }

  public static Provider<LNBViewModelFactory> create(LNBViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single implementation object, so every request for the factory
    // receives the same instance.
    return InstanceFactory.create(new LNBViewModelFactory_Impl(delegateFactory));
  }
}
