/*
 * Fills the injectable fields of a ComicViewerActivity from seven Providers. injectMembers
 * resolves each Provider once per call and passes the value to a static setter that writes one
 * field of the activity. The static setters can also be called on their own with ready objects.
 * They assign the fields directly, so those fields must be visible from this package. One of the
 * injected values is a ViewerViewModelFactory, through which the activity can build a
 * ViewerViewModel for a given ServiceType.
 */
package com.naver.series.viewer.comic;

import com.naver.series.analytics.AnalyticsEventManager;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.core.log.LoggingHelper;
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository;
import com.naver.series.download.LicenseRepository;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.ViewerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector because the Android framework constructs the activity
 * itself, so its dependencies are written into fields after it exists rather than passed to a
 * constructor.
 */
@DaggerGenerated
@QualifierMetadata
public final class ComicViewerActivity_MembersInjector implements MembersInjector<ComicViewerActivity> {
  /**
   * Each field is a Provider, so nothing is resolved until injectMembers runs, which can be long
   * after this injector is built.
   */
  private final Provider<ViewerInfoRepository> viewerInfoRepository;

  private final Provider<ViewerReadHistoryRepository> viewerReadHistoryRepository;

  private final Provider<AnalyticsEventManager> analyticsEventManager;

  private final Provider<LoggingHelper> loggingHelper;

  private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactory;

  private final Provider<DeviceIDProvider> deviceIDProvider;

  private final Provider<LicenseRepository> licenseRepository;

  /**
   * Stores the seven Providers in the order injectMembers later resolves them.
   */
  public ComicViewerActivity_MembersInjector(
      Provider<ViewerInfoRepository> viewerInfoRepository,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepository,
      Provider<AnalyticsEventManager> analyticsEventManager,
      Provider<LoggingHelper> loggingHelper,
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactory,
      Provider<DeviceIDProvider> deviceIDProvider,
      Provider<LicenseRepository> licenseRepository) {
    this.viewerInfoRepository = viewerInfoRepository;
    this.viewerReadHistoryRepository = viewerReadHistoryRepository;
    this.analyticsEventManager = analyticsEventManager;
    this.loggingHelper = loggingHelper;
    this.viewerViewModelFactory = viewerViewModelFactory;
    this.deviceIDProvider = deviceIDProvider;
    this.licenseRepository = licenseRepository;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as a MembersInjector of
   * ComicViewerActivity.
   */
  public static MembersInjector<ComicViewerActivity> create(
      Provider<ViewerInfoRepository> viewerInfoRepository,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepository,
      Provider<AnalyticsEventManager> analyticsEventManager,
      Provider<LoggingHelper> loggingHelper,
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactory,
      Provider<DeviceIDProvider> deviceIDProvider,
      Provider<LicenseRepository> licenseRepository) {
    return new ComicViewerActivity_MembersInjector(viewerInfoRepository, viewerReadHistoryRepository, analyticsEventManager, loggingHelper, viewerViewModelFactory, deviceIDProvider, licenseRepository);
  }

  /**
   * Resolves the Providers in field order, one get each per call. Calling it twice on the same
   * activity resolves them again and overwrites every field with whatever the Providers return at
   * that time.
   */
  @Override
  public void injectMembers(ComicViewerActivity instance) {
    injectViewerInfoRepository(instance, viewerInfoRepository.get());
    injectViewerReadHistoryRepository(instance, viewerReadHistoryRepository.get());
    injectAnalyticsEventManager(instance, analyticsEventManager.get());
    injectLoggingHelper(instance, loggingHelper.get());
    // The factory is injected instead of a ViewerViewModel because building one needs a
    // ServiceType argument, which none of the Providers in ViewerViewModel_Factory supply.
    injectViewerViewModelFactory(instance, viewerViewModelFactory.get());
    injectDeviceIDProvider(instance, deviceIDProvider.get());
    injectLicenseRepository(instance, licenseRepository.get());
  }

  /**
   * The annotation records the fully qualified field each setter writes, which lets Dagger tooling
   * match the setter to its field.
   */
  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.viewerInfoRepository")
  public static void injectViewerInfoRepository(ComicViewerActivity instance,
      ViewerInfoRepository viewerInfoRepository) {
    instance.viewerInfoRepository = viewerInfoRepository;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.viewerReadHistoryRepository")
  public static void injectViewerReadHistoryRepository(ComicViewerActivity instance,
      ViewerReadHistoryRepository viewerReadHistoryRepository) {
    instance.viewerReadHistoryRepository = viewerReadHistoryRepository;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.analyticsEventManager")
  public static void injectAnalyticsEventManager(ComicViewerActivity instance,
      AnalyticsEventManager analyticsEventManager) {
    instance.analyticsEventManager = analyticsEventManager;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.loggingHelper")
  public static void injectLoggingHelper(ComicViewerActivity instance, LoggingHelper loggingHelper) {
    instance.loggingHelper = loggingHelper;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.viewerViewModelFactory")
  public static void injectViewerViewModelFactory(ComicViewerActivity instance,
      ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.deviceIDProvider")
  public static void injectDeviceIDProvider(ComicViewerActivity instance,
      DeviceIDProvider deviceIDProvider) {
    instance.deviceIDProvider = deviceIDProvider;
  }

  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerActivity.licenseRepository")
  public static void injectLicenseRepository(ComicViewerActivity instance,
      LicenseRepository licenseRepository) {
    instance.licenseRepository = licenseRepository;
  }
}
