/*
 * Declares a module whose only content is a fragment-scoped subcomponent able to inject
 * RewardFortuneCookiePopup. The android injector builds it through the nested Factory for a given
 * popup instance.
 */
package com.naver.series.viewer.event;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.class)
public abstract class SavedNotificationModule_ContributeRewardFortuneCookiePopup {
  /**
   * Private constructor: the abstract module is never instantiated and serves only through its
   * annotations.
   */
  private SavedNotificationModule_ContributeRewardFortuneCookiePopup() {}

  @FragmentScoped
  @Subcomponent
  public interface RewardFortuneCookiePopupSubcomponent extends AndroidInjector<RewardFortuneCookiePopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardFortuneCookiePopup> {}
  }
}
