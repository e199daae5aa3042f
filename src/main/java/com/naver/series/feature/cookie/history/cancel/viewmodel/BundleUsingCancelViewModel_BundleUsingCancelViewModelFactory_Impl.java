/*
 * Satisfies the BundleUsingCancelViewModelFactory contract. Each create call forwards its content
 * id to BundleUsingCancelViewModel_Factory, which adds the repository and builds the view model.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BundleUsingCancelViewModel_BundleUsingCancelViewModelFactory_Impl implements BundleUsingCancelViewModel.BundleUsingCancelViewModelFactory {
  private BundleUsingCancelViewModel_Factory delegateFactory;

  @Override
  public BundleUsingCancelViewModel create(long contentId) {
    return delegateFactory.get(contentId);
  }
}
