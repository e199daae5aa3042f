/*
 * Fills three fields of a NovelViewerSettingsBottomBarInReadModeFragment: clientLogger,
 * dialogCreator and navigator. The constructor or create() stores one provider per field. Each
 * injectMembers call then takes one value from every provider and hands it to the matching static
 * setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.SeriesDialogCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector implements MembersInjector<NovelViewerSettingsBottomBarInReadModeFragment> {
  /**
   * The three providers are passed in the same order as the constructor and create() parameters:
   * logger, dialog creator, navigator.
   */
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<SeriesDialogCreator> seriesDialogCreatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<SeriesDialogCreator> seriesDialogCreatorProvider,
      Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.seriesDialogCreatorProvider = seriesDialogCreatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NovelViewerSettingsBottomBarInReadModeFragment> create(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<SeriesDialogCreator> seriesDialogCreatorProvider,
      Provider<Navigator> navigatorProvider) {
    return new NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector(clientLoggerProvider, seriesDialogCreatorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NovelViewerSettingsBottomBarInReadModeFragment instance) {
    // Fields are set in a fixed order, logger, then dialog creator, then navigator. A failing
    // provider stops injection there, leaving any later fields unset.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectDialogCreator(instance, seriesDialogCreatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

    public static void injectClientLogger(NovelViewerSettingsBottomBarInReadModeFragment novelViewerSettingsBottomBarInReadModeFragment, ClientLogger clientLogger) {
        novelViewerSettingsBottomBarInReadModeFragment.clientLogger = clientLogger;
    }

    /**
     * The setter is named after the field dialogCreator, not the SeriesDialogCreator type, so its
     * name follows the field.
     */
    public static void injectDialogCreator(NovelViewerSettingsBottomBarInReadModeFragment novelViewerSettingsBottomBarInReadModeFragment, SeriesDialogCreator seriesDialogCreator) {
        novelViewerSettingsBottomBarInReadModeFragment.dialogCreator = seriesDialogCreator;
    }

    /**
     * Each setter assigns the field directly, so the fields must stay reachable from this package.
     * Being static, each can be used without an injector instance.
     */
    public static void injectNavigator(NovelViewerSettingsBottomBarInReadModeFragment novelViewerSettingsBottomBarInReadModeFragment, Navigator navigator) {
        novelViewerSettingsBottomBarInReadModeFragment.navigator = navigator;
    }
}
