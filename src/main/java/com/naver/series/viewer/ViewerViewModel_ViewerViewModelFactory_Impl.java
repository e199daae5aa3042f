/*
 * Adapts ViewerViewModel_Factory to the ViewerViewModel.ViewerViewModelFactory interface, so
 * callers pass only a ServiceType and the factory supplies every other dependency.
 */
package com.naver.series.viewer;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ViewerViewModel_ViewerViewModelFactory_Impl implements ViewerViewModel.ViewerViewModelFactory {
  private final ViewerViewModel_Factory delegateFactory;

  ViewerViewModel_ViewerViewModelFactory_Impl(ViewerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewerViewModel create(ServiceType serviceTypeArg) {
    return delegateFactory.get(serviceTypeArg);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get on the returned Provider yields that
   * same adapter.
   */
  public static Provider<ViewerViewModel.ViewerViewModelFactory> create(
      ViewerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ViewerViewModel_ViewerViewModelFactory_Impl(delegateFactory));
  }
}
