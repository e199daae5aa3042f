/*
 * Field injector for NovelViewerSettingsFragment: the static setter writes the view-model factory
 * into the fragment, while injectMembers assigns nothing.
 */
package com.naver.series.viewer.ui.novel;

import com.naver.series.viewer.ViewerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsFragment_MembersInjector implements MembersInjector<NovelViewerSettingsFragment> {
  @Override
  public void injectMembers(NovelViewerSettingsFragment instance) {
  }

  /**
   * Assigns directly to the fragment's field, which is therefore visible from this package.
   */
  public static void injectViewerViewModelFactory(NovelViewerSettingsFragment instance, ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }
}
