/*
 * Provides the clientLogger field of a NovelViewerSettingsInReadModeFragment. The provider is
 * captured when the injector is made, and each injectMembers call fetches one ClientLogger and
 * stores it through the static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsInReadModeFragment_MembersInjector implements MembersInjector<NovelViewerSettingsInReadModeFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  public NovelViewerSettingsInReadModeFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<NovelViewerSettingsInReadModeFragment> create(
      Provider<ClientLogger> clientLoggerProvider) {
    return new NovelViewerSettingsInReadModeFragment_MembersInjector(clientLoggerProvider);
  }

  @Override
  public void injectMembers(NovelViewerSettingsInReadModeFragment instance) {
    // get() is called on every injection, so whether fragments share one logger is decided by the
    // provider.
    injectClientLogger(instance, clientLoggerProvider.get());
  }

    /**
     * A direct field write, so the field must stay non-private; the setter is static so it can be
     * called without this injector.
     */
    public static void injectClientLogger(NovelViewerSettingsInReadModeFragment novelViewerSettingsInReadModeFragment, ClientLogger clientLogger) {
        novelViewerSettingsInReadModeFragment.clientLogger = clientLogger;
    }
}
