/*
 * Sets the navigator field of a LegacyViewerEndPromotionDialogFragment. The provider is kept at
 * construction, and each injectMembers call fetches one Navigator from it and passes it to the
 * static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LegacyViewerEndPromotionDialogFragment_MembersInjector implements MembersInjector<LegacyViewerEndPromotionDialogFragment> {
  private final Provider<Navigator> navigatorProvider;

  public LegacyViewerEndPromotionDialogFragment_MembersInjector(
      Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LegacyViewerEndPromotionDialogFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new LegacyViewerEndPromotionDialogFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LegacyViewerEndPromotionDialogFragment instance) {
    // get() runs on each call, so two injected dialogs share a Navigator only if the provider
    // hands back the same instance.
    injectNavigator(instance, navigatorProvider.get());
  }

    /**
     * Writes the field directly, so it must not be private; this is callable without an injector
     * instance.
     */
    public static void injectNavigator(LegacyViewerEndPromotionDialogFragment legacyViewerEndPromotionDialogFragment, Navigator navigator) {
        legacyViewerEndPromotionDialogFragment.navigator = navigator;
    }
}
