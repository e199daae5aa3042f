/*
 * Lists a fragment-scoped subcomponent for NovelViewerSettingsFragment as this module's only
 * content. Including the module gives the android injector a Factory for that fragment.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.class)
public abstract class NovelViewerModule_ContributeNovelViewerSettingsFragment {
  private NovelViewerModule_ContributeNovelViewerSettingsFragment() {}

  /**
   * FragmentScoped bindings inside this subcomponent live as long as the one subcomponent instance
   * made for each fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface NovelViewerSettingsFragmentSubcomponent extends AndroidInjector<NovelViewerSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NovelViewerSettingsFragment> {}
  }
}
