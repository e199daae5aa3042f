/*
 * Fills the viewerViewModelFactory field of a ViewerEndPromotionDialogFragment from a stored
 * provider. injectMembers queries the provider on each call, while the static
 * injectViewerViewModelFactory assigns a value the caller already has.
 */
package com.naver.series.viewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerEndPromotionDialogFragment_MembersInjector implements MembersInjector<ViewerEndPromotionDialogFragment> {
  private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider;

  public ViewerEndPromotionDialogFragment_MembersInjector(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    this.viewerViewModelFactoryProvider = viewerViewModelFactoryProvider;
  }

  public static MembersInjector<ViewerEndPromotionDialogFragment> create(
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider) {
    return new ViewerEndPromotionDialogFragment_MembersInjector(viewerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewerEndPromotionDialogFragment instance) {
    // Queries the provider once per injection, so whether instances share a factory depends on the
    // provider.
    injectViewerViewModelFactory(instance, viewerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.viewer.ViewerEndPromotionDialogFragment.viewerViewModelFactory")
  public static void injectViewerViewModelFactory(
      ViewerEndPromotionDialogFragment instance,
      ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    // Plain field assignment, so the target field must be visible from this package and is
    // overwritten if injection runs again.
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }
}
