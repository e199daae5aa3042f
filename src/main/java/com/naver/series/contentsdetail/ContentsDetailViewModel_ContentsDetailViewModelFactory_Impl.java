/*
 * Implements ContentsDetailViewModelFactory by forwarding each create(contentNo) call to a
 * ContentsDetailViewModel_Factory, which supplies the other dependencies. The static create wraps
 * one instance in a Provider so the factory can be injected like any other binding.
 */
package com.naver.series.contentsdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentsDetailViewModel_ContentsDetailViewModelFactory_Impl implements ContentsDetailViewModel.ContentsDetailViewModelFactory {
  private final ContentsDetailViewModel_Factory delegateFactory;

  ContentsDetailViewModel_ContentsDetailViewModelFactory_Impl(
      ContentsDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContentsDetailViewModel create(int contentNo) {
    return delegateFactory.get(contentNo);
  }

  public static Provider<ContentsDetailViewModel.ContentsDetailViewModelFactory> create(
      ContentsDetailViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same object from every get, so all injection sites share one
    // instance.
    return InstanceFactory.create(new ContentsDetailViewModel_ContentsDetailViewModelFactory_Impl(delegateFactory));
  }
}
