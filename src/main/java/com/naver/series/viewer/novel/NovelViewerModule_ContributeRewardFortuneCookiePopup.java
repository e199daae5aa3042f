/*
 * Registers a fragment-scoped subcomponent that injects RewardFortuneCookiePopup via its nested
 * Factory. The same popup type also gets a subcomponent in
 * SavedNotificationModule_ContributeRewardFortuneCookiePopup; each serves whichever component
 * includes its module.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.class)
public abstract class NovelViewerModule_ContributeRewardFortuneCookiePopup {
  private NovelViewerModule_ContributeRewardFortuneCookiePopup() {}

  @FragmentScoped
  @Subcomponent
  public interface RewardFortuneCookiePopupSubcomponent extends AndroidInjector<RewardFortuneCookiePopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardFortuneCookiePopup> {}
  }
}
