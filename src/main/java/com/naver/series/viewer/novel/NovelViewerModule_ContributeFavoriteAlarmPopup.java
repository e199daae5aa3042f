/*
 * Adds a fragment-scoped subcomponent for ConcernSuggestionPopup to this module's subcomponents.
 * That popup can then be injected through the android injector by way of the nested Factory.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;
import com.naver.series.end.ConcernSuggestionPopup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.class)
public abstract class NovelViewerModule_ContributeFavoriteAlarmPopup {
  /**
   * Private constructor: the abstract module exists only for its annotation and is never
   * instantiated.
   */
  private NovelViewerModule_ContributeFavoriteAlarmPopup() {}

  @FragmentScoped
  @Subcomponent
  public interface ConcernSuggestionPopupSubcomponent extends AndroidInjector<ConcernSuggestionPopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConcernSuggestionPopup> {}
  }
}
