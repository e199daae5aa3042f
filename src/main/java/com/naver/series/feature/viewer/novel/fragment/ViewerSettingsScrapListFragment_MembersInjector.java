/*
 * Supplies the clientLogger field of a ViewerSettingsScrapListFragment. The provider is held from
 * the constructor or create(), and each injectMembers call fetches one ClientLogger and assigns it
 * through the static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsScrapListFragment_MembersInjector implements MembersInjector<ViewerSettingsScrapListFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  public ViewerSettingsScrapListFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<ViewerSettingsScrapListFragment> create(
      Provider<ClientLogger> clientLoggerProvider) {
    return new ViewerSettingsScrapListFragment_MembersInjector(clientLoggerProvider);
  }

  @Override
  public void injectMembers(ViewerSettingsScrapListFragment instance) {
    // A fresh get() runs per injection, so logger sharing between fragments follows the provider's
    // binding.
    injectClientLogger(instance, clientLoggerProvider.get());
  }

    /**
     * The field is written directly, so it must stay non-private; static so it can be called
     * without this injector.
     */
    public static void injectClientLogger(ViewerSettingsScrapListFragment viewerSettingsScrapListFragment, ClientLogger clientLogger) {
        viewerSettingsScrapListFragment.clientLogger = clientLogger;
    }
}
