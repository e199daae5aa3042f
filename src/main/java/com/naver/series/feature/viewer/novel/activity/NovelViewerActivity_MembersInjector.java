package com.naver.series.feature.viewer.novel.activity;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.common.ui.viewer.event.ViewerBrazeEventDispatcher;
import com.naver.series.core.viewer.drm.DCFManagerProvider;
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider;
import com.naver.series.domain.common.SeriesFileProvider;
import com.naver.series.feature.viewer.novel.event.NovelViewerAppsFlyerDispatcher;
import com.naver.series.feature.viewer.novel.event.NovelViewerEventDispatcher;
import com.naver.series.feature.viewer.novel.event.NovelViewerFirebaseAnalytics;
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSBinder;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Holds one static setter per injected field of the activity, and each method writes exactly one
 * field and nothing else.
 */
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerActivity_MembersInjector implements MembersInjector<NovelViewerActivity> {
  /**
   * Writes the field directly, so the field must stay non-private in this package and keep this
   * name and type. The value is stored as given, null included, and a later call for the same
   * instance replaces it.
   */
  public static void injectLogger(NovelViewerActivity instance, ClientLogger logger) {
    instance.logger = logger;
  }

  public static void injectDcfManagerProvider(NovelViewerActivity instance,
      DCFManagerProvider dcfManagerProvider) {
    instance.dcfManagerProvider = dcfManagerProvider;
  }

  public static void injectDownloadNetworkUtils(NovelViewerActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }

  public static void injectFragmentCreator(NovelViewerActivity instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectNavigator(NovelViewerActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAppsFlyerDispatcher(NovelViewerActivity instance,
      NovelViewerAppsFlyerDispatcher appsFlyerDispatcher) {
    instance.appsFlyerDispatcher = appsFlyerDispatcher;
  }

  public static void injectEventDispatcher(NovelViewerActivity instance,
      NovelViewerEventDispatcher eventDispatcher) {
    instance.eventDispatcher = eventDispatcher;
  }

  public static void injectFirebaseAnalytics(NovelViewerActivity instance,
      NovelViewerFirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectFileProvider(NovelViewerActivity instance,
      SeriesFileProvider fileProvider) {
    instance.fileProvider = fileProvider;
  }

  public static void injectTtsBinder(NovelViewerActivity instance,
      NovelViewerTTSBinder ttsBinder) {
    instance.ttsBinder = ttsBinder;
  }

  public static void injectTtsVoiceProvider(NovelViewerActivity instance,
      SeriesTTSVoiceProvider ttsVoiceProvider) {
    instance.ttsVoiceProvider = ttsVoiceProvider;
  }

  public static void injectBrazeEventDispatcher(NovelViewerActivity instance,
      ViewerBrazeEventDispatcher brazeEventDispatcher) {
    instance.brazeEventDispatcher = brazeEventDispatcher;
  }
}
