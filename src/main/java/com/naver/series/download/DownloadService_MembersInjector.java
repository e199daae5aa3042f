/*
 * Fills nine injected fields of a DownloadService: the API and file services, four download DAOs,
 * the viewer setup DAO and two use cases. injectMembers resolves each stored provider and hands
 * the value to a matching static setter, which assigns the field directly, so every one of those
 * fields must be non-private. Code that already holds a dependency can also call a static setter
 * on its own, with no provider involved.
 */
package com.naver.series.download;

import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.download.usecase.CancelDownloadUseCase;
import com.naver.series.download.usecase.DownloadVolumeUseCase;
import com.naver.series.repository.database.viewer.ViewerSetupModelDao;
import com.naver.series.repository.remote.FileService;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  // All nine providers are fixed at construction and are read only in injectMembers, once per
  // injection.
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  // This provider yields a DownloadDao, but it fills the service field named downloadStateDao, so
  // the field name and the DAO type differ.
  private final Provider<DownloadDao> downloadStateDaoProvider;

  private final Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider;

  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<DownloadVolumeUseCase> downloadVolumeUseCaseProvider;

  private final Provider<CancelDownloadUseCase> cancelDownloadUseCaseProvider;

  // Only stores the providers; no dependency is resolved until injectMembers runs, so creating the
  // injector does nothing to the graph.
  public DownloadService_MembersInjector(Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadDao> downloadStateDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<DownloadVolumeUseCase> downloadVolumeUseCaseProvider,
      Provider<CancelDownloadUseCase> cancelDownloadUseCaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.viewerSetupModelDaoProvider = viewerSetupModelDaoProvider;
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.downloadVolumeUseCaseProvider = downloadVolumeUseCaseProvider;
    this.cancelDownloadUseCaseProvider = cancelDownloadUseCaseProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadDao> downloadStateDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<DownloadVolumeUseCase> downloadVolumeUseCaseProvider,
      Provider<CancelDownloadUseCase> cancelDownloadUseCaseProvider) {
    // Static entry point used when wiring the graph; like the constructor, it calls no provider.
    return new DownloadService_MembersInjector(apiServiceProvider, fileServiceProvider, downloadVolumeDaoProvider, downloadStateDaoProvider, viewerSetupModelDaoProvider, downloadRequestDaoProvider, downloadSessionDaoProvider, downloadVolumeUseCaseProvider, cancelDownloadUseCaseProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Fields are set strictly in this order, so if a provider throws, the fields after it stay
    // unset and the service is left partly injected.
    injectApiService(instance, apiServiceProvider.get());
    injectFileService(instance, fileServiceProvider.get());
    injectDownloadVolumeDao(instance, downloadVolumeDaoProvider.get());
    injectDownloadStateDao(instance, downloadStateDaoProvider.get());
    // ViewerSetupModelDao comes from the viewer database package, while the other DAOs come from
    // the download dao package.
    injectViewerSetupModelDao(instance, viewerSetupModelDaoProvider.get());
    injectDownloadRequestDao(instance, downloadRequestDaoProvider.get());
    injectDownloadSessionDao(instance, downloadSessionDaoProvider.get());
    // Each get() here may return a new object or a shared one, depending on the provider's scope,
    // which this class does not control.
    injectDownloadVolumeUseCase(instance, downloadVolumeUseCaseProvider.get());
    injectCancelDownloadUseCase(instance, cancelDownloadUseCaseProvider.get());
  }

  // Each static setter overwrites its field unconditionally, even with null if null is passed;
  // InjectedFieldSignature records which DownloadService field it targets.
  @InjectedFieldSignature("com.naver.series.download.DownloadService.apiService")
  public static void injectApiService(DownloadService instance,
      LegacySeriesApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.fileService")
  public static void injectFileService(DownloadService instance, FileService fileService) {
    instance.fileService = fileService;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.downloadVolumeDao")
  public static void injectDownloadVolumeDao(DownloadService instance,
      DownloadVolumeDao downloadVolumeDao) {
    instance.downloadVolumeDao = downloadVolumeDao;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.downloadStateDao")
  public static void injectDownloadStateDao(DownloadService instance,
      DownloadDao downloadStateDao) {
    instance.downloadStateDao = downloadStateDao;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.viewerSetupModelDao")
  public static void injectViewerSetupModelDao(DownloadService instance,
      ViewerSetupModelDao viewerSetupModelDao) {
    instance.viewerSetupModelDao = viewerSetupModelDao;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.downloadRequestDao")
  public static void injectDownloadRequestDao(DownloadService instance,
      DownloadRequestDao downloadRequestDao) {
    instance.downloadRequestDao = downloadRequestDao;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.downloadSessionDao")
  public static void injectDownloadSessionDao(DownloadService instance,
      DownloadSessionDao downloadSessionDao) {
    instance.downloadSessionDao = downloadSessionDao;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.downloadVolumeUseCase")
  public static void injectDownloadVolumeUseCase(DownloadService instance,
      DownloadVolumeUseCase downloadVolumeUseCase) {
    instance.downloadVolumeUseCase = downloadVolumeUseCase;
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadService.cancelDownloadUseCase")
  public static void injectCancelDownloadUseCase(DownloadService instance,
      CancelDownloadUseCase cancelDownloadUseCase) {
    // Each injected field has a provider field, a constructor and create parameter, a line in
    // injectMembers and a setter like this one, and all five must stay in step.
    instance.cancelDownloadUseCase = cancelDownloadUseCase;
  }
}
