/*
 * Registers a fragment-scoped subcomponent for injecting ConcernSuggestionPopup from the end
 * package, as a child of any component that includes this module.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;
import com.naver.series.end.ConcernSuggestionPopup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.class
)
public abstract class ComicViewerModule_ContributeFavoriteAlarmPopup {
  private ComicViewerModule_ContributeFavoriteAlarmPopup() {}

  @FragmentScoped
  @Subcomponent
  public interface ConcernSuggestionPopupSubcomponent extends AndroidInjector<ConcernSuggestionPopup> {
    /**
     * The factory is handed the popup and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConcernSuggestionPopup> {}
  }
}
