/*
 * Declares the fragment-scoped subcomponent that supplies member injection for
 * ComicViewerSettingsFragment, attached to any component including this module.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent.class
)
public abstract class ComicViewerModule_ContributeComicViewerSettingsFragment {
  private ComicViewerModule_ContributeComicViewerSettingsFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ComicViewerSettingsFragmentSubcomponent extends AndroidInjector<ComicViewerSettingsFragment> {
    /**
     * Its create method takes the settings fragment and yields an AndroidInjector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComicViewerSettingsFragment> {}
  }
}
