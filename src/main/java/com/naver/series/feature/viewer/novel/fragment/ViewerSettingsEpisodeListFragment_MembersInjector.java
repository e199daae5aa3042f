/*
 * Gives a ViewerSettingsEpisodeListFragment its ClientLogger and ViewerEndMetaVolumeMapper. Both
 * providers are kept from the constructor or create(). Each injectMembers call pulls one value
 * from each provider and writes it through the matching static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.data.mapper.viewer.end.ViewerEndMetaVolumeMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsEpisodeListFragment_MembersInjector implements MembersInjector<ViewerSettingsEpisodeListFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  /**
   * The mapper provider is the second constructor argument; callers must pass the providers in
   * logger-then-mapper order.
   */
  private final Provider<ViewerEndMetaVolumeMapper> viewerEndMetaVolumeMapperProvider;

  public ViewerSettingsEpisodeListFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<ViewerEndMetaVolumeMapper> viewerEndMetaVolumeMapperProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.viewerEndMetaVolumeMapperProvider = viewerEndMetaVolumeMapperProvider;
  }

  public static MembersInjector<ViewerSettingsEpisodeListFragment> create(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<ViewerEndMetaVolumeMapper> viewerEndMetaVolumeMapperProvider) {
    return new ViewerSettingsEpisodeListFragment_MembersInjector(clientLoggerProvider, viewerEndMetaVolumeMapperProvider);
  }

  @Override
  public void injectMembers(ViewerSettingsEpisodeListFragment instance) {
    // The logger is injected before the mapper. An exception from the mapper provider leaves the
    // logger set and the mapper field as it was.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectViewerEndMetaVolumeMapper(instance, viewerEndMetaVolumeMapperProvider.get());
  }

    public static void injectClientLogger(ViewerSettingsEpisodeListFragment viewerSettingsEpisodeListFragment, ClientLogger clientLogger) {
        viewerSettingsEpisodeListFragment.clientLogger = clientLogger;
    }

    /**
     * Assigns the field directly, so it must stay visible from this package. As a static method it
     * can set the mapper without an injector instance.
     */
    public static void injectViewerEndMetaVolumeMapper(ViewerSettingsEpisodeListFragment viewerSettingsEpisodeListFragment, ViewerEndMetaVolumeMapper viewerEndMetaVolumeMapper) {
        viewerSettingsEpisodeListFragment.viewerEndMetaVolumeMapper = viewerEndMetaVolumeMapper;
    }
}
