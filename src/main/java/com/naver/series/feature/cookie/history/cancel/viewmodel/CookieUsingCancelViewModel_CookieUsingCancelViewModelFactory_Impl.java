/*
 * Satisfies the CookieUsingCancelViewModelFactory contract. The useSequence passed to create goes
 * to CookieUsingCancelViewModel_Factory, which adds the repository and builds the view model.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CookieUsingCancelViewModel_CookieUsingCancelViewModelFactory_Impl implements CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory {
  private CookieUsingCancelViewModel_Factory delegateFactory;

  @Override
  public CookieUsingCancelViewModel create(long useSequence) {
    return delegateFactory.get(useSequence);
  }
}
