/*
 * Sets the viewerViewModelFactory field of a ViewerEndRecommendDialogFragment. injectMembers pulls
 * a value from the stored provider each time it runs, while the static
 * injectViewerViewModelFactory writes a value supplied by the caller.
 */
package com.naver.series.viewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerEndRecommendDialogFragment_MembersInjector implements MembersInjector<ViewerEndRecommendDialogFragment> {
  private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider;

  public ViewerEndRecommendDialogFragment_MembersInjector(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    this.viewerViewModelFactoryProvider = viewerViewModelFactoryProvider;
  }

  public static MembersInjector<ViewerEndRecommendDialogFragment> create(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    return new ViewerEndRecommendDialogFragment_MembersInjector(viewerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewerEndRecommendDialogFragment instance) {
    // Each injection makes a fresh provider call; whether repeated calls share one factory is up
    // to the provider.
    injectViewerViewModelFactory(instance, viewerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.viewer.ViewerEndRecommendDialogFragment.viewerViewModelFactory")
  public static void injectViewerViewModelFactory(
      ViewerEndRecommendDialogFragment instance,
      ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    // Writes the field directly, which requires package access to it; a repeated injection
    // replaces the earlier value.
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }
}
