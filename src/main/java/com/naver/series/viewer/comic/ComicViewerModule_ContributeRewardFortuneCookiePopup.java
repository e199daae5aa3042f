/*
 * Declares, through the module's subcomponents list, a fragment-scoped subcomponent that injects
 * RewardFortuneCookiePopup from the viewer event package for any component including this module.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.class
)
public abstract class ComicViewerModule_ContributeRewardFortuneCookiePopup {
  private ComicViewerModule_ContributeRewardFortuneCookiePopup() {}

  @FragmentScoped
  @Subcomponent
  public interface RewardFortuneCookiePopupSubcomponent extends AndroidInjector<RewardFortuneCookiePopup> {
    /**
     * Calling create with the popup instance yields the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardFortuneCookiePopup> {}
  }
}
