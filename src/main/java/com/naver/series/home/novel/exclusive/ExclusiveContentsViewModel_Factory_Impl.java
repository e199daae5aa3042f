/*
 * Adapts ExclusiveContentsViewModel.Factory to ExclusiveContentsViewModel_Factory. create(int)
 * forwards the materialId to the delegate's get. The static create wraps one adapter in an
 * InstanceFactory, which always returns that same instance.
 */
package com.naver.series.home.novel.exclusive;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ExclusiveContentsViewModel_Factory_Impl implements ExclusiveContentsViewModel.Factory {
  private final ExclusiveContentsViewModel_Factory delegateFactory;

  ExclusiveContentsViewModel_Factory_Impl(ExclusiveContentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExclusiveContentsViewModel create(int materialId) {
    return delegateFactory.get(materialId);
  }

  public static Provider<ExclusiveContentsViewModel.Factory> create(
      ExclusiveContentsViewModel_Factory delegateFactory) {
    // The same adapter instance is handed to every injection, including
    // ExclusiveContentsListActivity's viewModelFactory field.
    return InstanceFactory.create(new ExclusiveContentsViewModel_Factory_Impl(delegateFactory));
  }
}
