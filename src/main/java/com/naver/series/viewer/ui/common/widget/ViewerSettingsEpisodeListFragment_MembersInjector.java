/*
 * Sets a ViewerSettingsEpisodeListFragment's viewer view model factory field from a provider. Each
 * time injectMembers runs, it asks the provider for one value and passes it to the static setter.
 * That setter writes the field directly and can also be called on its own.
 */
package com.naver.series.viewer.ui.common.widget;

import com.naver.series.viewer.ViewerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsEpisodeListFragment_MembersInjector implements MembersInjector<ViewerSettingsEpisodeListFragment> {
  private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider;

  public ViewerSettingsEpisodeListFragment_MembersInjector(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    this.viewerViewModelFactoryProvider = viewerViewModelFactoryProvider;
  }

  public static MembersInjector<ViewerSettingsEpisodeListFragment> create(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    return new ViewerSettingsEpisodeListFragment_MembersInjector(viewerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewerSettingsEpisodeListFragment instance) {
    // Each injection makes one get() call, so how the provider is bound decides whether fragments
    // share one factory.
    injectViewerViewModelFactory(instance, viewerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.common.widget.ViewerSettingsEpisodeListFragment.viewerViewModelFactory")
  public static void injectViewerViewModelFactory(ViewerSettingsEpisodeListFragment instance,
      ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    // There is no null check here: whatever the provider returned is stored as is.
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }
}
