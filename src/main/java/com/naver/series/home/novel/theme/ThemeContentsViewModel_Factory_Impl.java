/*
 * Adapts ThemeContentsViewModel_Factory to the ThemeContentsViewModel.Factory interface by
 * forwarding each create(themeNo) call to the delegate's get. The static create wraps one adapter
 * in an InstanceFactory so it can be handed out as a provider.
 */
package com.naver.series.home.novel.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeContentsViewModel_Factory_Impl implements ThemeContentsViewModel.Factory {
  private final ThemeContentsViewModel_Factory delegateFactory;

  ThemeContentsViewModel_Factory_Impl(ThemeContentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ThemeContentsViewModel create(int themeNo) {
    return delegateFactory.get(themeNo);
  }

  public static Provider<ThemeContentsViewModel.Factory> create(
      ThemeContentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThemeContentsViewModel_Factory_Impl(delegateFactory));
  }
}
