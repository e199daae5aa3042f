/*
 * Supplies a LegacyViewerEndRecommendDialogFragment with its Navigator. The provider passed to
 * create() or the constructor is held, and injectMembers takes one value from it per call and
 * assigns it via the static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LegacyViewerEndRecommendDialogFragment_MembersInjector implements MembersInjector<LegacyViewerEndRecommendDialogFragment> {
  private final Provider<Navigator> navigatorProvider;

  public LegacyViewerEndRecommendDialogFragment_MembersInjector(
      Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LegacyViewerEndRecommendDialogFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new LegacyViewerEndRecommendDialogFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LegacyViewerEndRecommendDialogFragment instance) {
    // Each injection asks the provider again, so instance sharing across dialogs is decided by the
    // provider's binding.
    injectNavigator(instance, navigatorProvider.get());
  }

    /**
     * Assigns the field directly, so the field must stay visible to this package; static so it can
     * run without an injector.
     */
    public static void injectNavigator(LegacyViewerEndRecommendDialogFragment legacyViewerEndRecommendDialogFragment, Navigator navigator) {
        legacyViewerEndRecommendDialogFragment.navigator = navigator;
    }
}
