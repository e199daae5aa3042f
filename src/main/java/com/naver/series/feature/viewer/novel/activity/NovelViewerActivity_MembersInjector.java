/*
 * Injects twelve dependencies into a NovelViewerActivity by writing its fields directly. Each
 * dependency arrives as a javax.inject Provider held in a final field. The constructor and create
 * only store the providers, so nothing is obtained from them until injectMembers runs.
 * injectMembers calls get on every provider in a fixed order and passes each result to a matching
 * public static injectX method, which does the single field assignment. The static setters can
 * also be called alone to set one field on an existing instance without any provider.
 */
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

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerActivity_MembersInjector implements MembersInjector<NovelViewerActivity> {
  /**
   * Provider fields are queried only inside injectMembers. Whether two calls to get yield the same
   * object is decided by the provider, not here.
   */
  private final Provider<ClientLogger> loggerProvider;

  /**
   * Holds a provider of DCFManagerProvider, hence the doubled suffix; get returns a
   * DCFManagerProvider object, not another javax Provider.
   */
  private final Provider<DCFManagerProvider> dcfManagerProviderProvider;

  private final Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider;

  private final Provider<FragmentCreator> fragmentCreatorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NovelViewerAppsFlyerDispatcher> appsFlyerDispatcherProvider;

  private final Provider<NovelViewerEventDispatcher> eventDispatcherProvider;

  private final Provider<NovelViewerFirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SeriesFileProvider> fileProviderProvider;

  private final Provider<NovelViewerTTSBinder> ttsBinderProvider;

  private final Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider;

  private final Provider<ViewerBrazeEventDispatcher> brazeEventDispatcherProvider;

  /**
   * Only stores references: no provider is called and none is null-checked, so a null provider
   * surfaces later as a NullPointerException inside injectMembers.
   */
  public NovelViewerActivity_MembersInjector(
      Provider<ClientLogger> loggerProvider,
      Provider<DCFManagerProvider> dcfManagerProviderProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<FragmentCreator> fragmentCreatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NovelViewerAppsFlyerDispatcher> appsFlyerDispatcherProvider,
      Provider<NovelViewerEventDispatcher> eventDispatcherProvider,
      Provider<NovelViewerFirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SeriesFileProvider> fileProviderProvider,
      Provider<NovelViewerTTSBinder> ttsBinderProvider,
      Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider,
      Provider<ViewerBrazeEventDispatcher> brazeEventDispatcherProvider) {
    this.loggerProvider = loggerProvider;
    this.dcfManagerProviderProvider = dcfManagerProviderProvider;
    this.downloadNetworkUtilsProvider = downloadNetworkUtilsProvider;
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.appsFlyerDispatcherProvider = appsFlyerDispatcherProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.fileProviderProvider = fileProviderProvider;
    this.ttsBinderProvider = ttsBinderProvider;
    this.ttsVoiceProviderProvider = ttsVoiceProviderProvider;
    this.brazeEventDispatcherProvider = brazeEventDispatcherProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. Arguments go
   * to the constructor in the same order, and since all twelve parameter types differ, a swapped
   * argument fails to compile.
   */
  public static MembersInjector<NovelViewerActivity> create(
      Provider<ClientLogger> loggerProvider,
      Provider<DCFManagerProvider> dcfManagerProviderProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<FragmentCreator> fragmentCreatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NovelViewerAppsFlyerDispatcher> appsFlyerDispatcherProvider,
      Provider<NovelViewerEventDispatcher> eventDispatcherProvider,
      Provider<NovelViewerFirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SeriesFileProvider> fileProviderProvider,
      Provider<NovelViewerTTSBinder> ttsBinderProvider,
      Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider,
      Provider<ViewerBrazeEventDispatcher> brazeEventDispatcherProvider) {
    return new NovelViewerActivity_MembersInjector(loggerProvider, dcfManagerProviderProvider, downloadNetworkUtilsProvider, fragmentCreatorProvider, navigatorProvider, appsFlyerDispatcherProvider, eventDispatcherProvider, firebaseAnalyticsProvider, fileProviderProvider, ttsBinderProvider, ttsVoiceProviderProvider, brazeEventDispatcherProvider);
  }

  /**
   * Each get is followed at once by its assignment, so if one provider throws, the fields earlier
   * in this list are already set and the later ones keep their previous values. Results are not
   * null-checked, so a provider returning null leaves that field null. Calling this again on the
   * same activity asks every provider anew and overwrites all twelve fields.
   */
  @Override
  public void injectMembers(NovelViewerActivity instance) {
    injectLogger(instance, loggerProvider.get());
    injectDcfManagerProvider(instance, dcfManagerProviderProvider.get());
    injectDownloadNetworkUtils(instance, downloadNetworkUtilsProvider.get());
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAppsFlyerDispatcher(instance, appsFlyerDispatcherProvider.get());
    injectEventDispatcher(instance, eventDispatcherProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectFileProvider(instance, fileProviderProvider.get());
    injectTtsBinder(instance, ttsBinderProvider.get());
    injectTtsVoiceProvider(instance, ttsVoiceProviderProvider.get());
    injectBrazeEventDispatcher(instance, brazeEventDispatcherProvider.get());
  }

  /**
   * Writes the field directly, so NovelViewerActivity.logger must be visible to this class; any
   * earlier value is overwritten.
   */
  public static void injectLogger(NovelViewerActivity instance, ClientLogger logger) {
    instance.logger = logger;
  }

  /**
   * The argument is the DCFManagerProvider object itself, stored unchanged in the activity's
   * dcfManagerProvider field.
   */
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

  /**
   * Sets the TTS binder field on its own and leaves the other eleven fields untouched.
   */
  public static void injectTtsBinder(NovelViewerActivity instance,
      NovelViewerTTSBinder ttsBinder) {
    instance.ttsBinder = ttsBinder;
  }

  public static void injectTtsVoiceProvider(NovelViewerActivity instance,
      SeriesTTSVoiceProvider ttsVoiceProvider) {
    instance.ttsVoiceProvider = ttsVoiceProvider;
  }

  /**
   * Last in injectMembers's order, so this is the final field written when that call completes.
   */
  public static void injectBrazeEventDispatcher(NovelViewerActivity instance,
      ViewerBrazeEventDispatcher brazeEventDispatcher) {
    instance.brazeEventDispatcher = brazeEventDispatcher;
  }
}
