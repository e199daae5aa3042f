/*
 * Sets each of the thirteen dependencies of a ComicViewerActivity by assigning it straight to the
 * field of the same role, with one static method per field, so those fields must be visible to
 * this package. injectMembers throws instead of doing the work, so a caller has to invoke the
 * static setters itself. The setters share no state, depend on no call order and check nothing. A
 * null argument leaves its field null, and calling a setter twice keeps only the last value.
 */
package com.naver.series.feature.viewer.comic.ui.viewer;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.drm.DRMService;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.common.ui.viewer.event.ViewerBrazeEventDispatcher;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.data.mapper.viewer.common.ViewerVolumeMapper;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ComicResourceProvider;
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemResponseListToEndViewSectionUiStateListMapper;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.Navigator;
import com.naver.webtoon.event.EventDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComicViewerActivity_MembersInjector implements MembersInjector<ComicViewerActivity> {
  @Override
  public void injectMembers(ComicViewerActivity instance) {
    // This class holds no providers; injection goes through the static inject methods.
    throw new UnsupportedOperationException();
  }

  // The argument reference itself is stored without a copy, so the activity and the caller share
  // the same mapper object.
  public static void injectEndViewSectionUiStateListMapper(ComicViewerActivity instance,
      EndViewItemResponseListToEndViewSectionUiStateListMapper endViewSectionUiStateListMapper) {
    instance.endViewSectionUiStateListMapper = endViewSectionUiStateListMapper;
  }

  public static void injectComicResourceProvider(ComicViewerActivity instance,
      ComicResourceProvider comicResourceProvider) {
    instance.comicResourceProvider = comicResourceProvider;
  }

  public static void injectDownloadNetworkUtils(ComicViewerActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }

  public static void injectViewerVolumeMapper(ComicViewerActivity instance,
      ViewerVolumeMapper viewerVolumeMapper) {
    instance.viewerVolumeMapper = viewerVolumeMapper;
  }

  // No call is made on the service here; it is only stored, like every other dependency in this
  // class.
  public static void injectDrmService(ComicViewerActivity instance, DRMService drmService) {
    instance.drmService = drmService;
  }

  // Navigator and FragmentCreator have independent setters, and neither needs the other to be set
  // first.
  public static void injectNavigator(ComicViewerActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentCreator(ComicViewerActivity instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectEventDispatcher(ComicViewerActivity instance,
      EventDispatcher eventDispatcher) {
    instance.eventDispatcher = eventDispatcher;
  }

  public static void injectClientLogger(ComicViewerActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNetworkStateChecker(ComicViewerActivity instance,
      NetworkStateChecker networkStateChecker) {
    instance.networkStateChecker = networkStateChecker;
  }

  public static void injectDeviceIdProvider(ComicViewerActivity instance,
      DeviceIdProvider deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider;
  }

  public static void injectViewerBrazeEventDispatcher(ComicViewerActivity instance,
      ViewerBrazeEventDispatcher viewerBrazeEventDispatcher) {
    instance.viewerBrazeEventDispatcher = viewerBrazeEventDispatcher;
  }

  // The dispatcher is whatever instance the caller passes; this method neither chooses a thread
  // pool nor wraps it.
  public static void injectCoroutineDispatcher(ComicViewerActivity instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }
}
