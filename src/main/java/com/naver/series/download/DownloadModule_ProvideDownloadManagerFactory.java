/*
 * Supplies DownloadManager through a method on DownloadModule rather than through a constructor.
 * get() resolves six providers, hands their values and the stored module instance to
 * provideDownloadManager, and rejects a null result. ScopeMetadata names javax.inject.Singleton,
 * yet this class keeps no cached value, so any single-instance behaviour must come from whatever
 * wraps the factory; called directly, every get() runs the module method again. An Application
 * fills the last module parameter, where DownloadManager_Factory takes a plain Context.
 */
package com.naver.series.download;

import android.app.Application;

import com.naver.series.contents.ContentsRepository;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  // The module whose provideDownloadManager method does the actual construction; it is passed in
  // rather than created, so the caller decides which DownloadModule instance is used.
  private final DownloadModule module;

  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<ContentsRepository> contentsRepositoryProvider;

  // Yields the Application that becomes the module method's last argument.
  private final Provider<Application> applicationProvider;

  public DownloadModule_ProvideDownloadManagerFactory(DownloadModule module,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<ContentsRepository> contentsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.contentsRepositoryProvider = contentsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    // Each provider is read once per call, in parameter order, before the module method runs.
    return provideDownloadManager(module, downloadRequestDaoProvider.get(), downloadDaoProvider.get(), downloadVolumeDaoProvider.get(), downloadSessionDaoProvider.get(), contentsRepositoryProvider.get(), applicationProvider.get());
  }

  public static DownloadModule_ProvideDownloadManagerFactory create(DownloadModule module,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<ContentsRepository> contentsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new DownloadModule_ProvideDownloadManagerFactory(module, downloadRequestDaoProvider, downloadDaoProvider, downloadVolumeDaoProvider, downloadSessionDaoProvider, contentsRepositoryProvider, applicationProvider);
  }

  public static DownloadManager provideDownloadManager(DownloadModule instance,
      DownloadRequestDao downloadRequestDao, DownloadDao downloadDao,
      DownloadVolumeDao downloadVolumeDao, DownloadSessionDao downloadSessionDao,
      ContentsRepository contentsRepository, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null DownloadManager.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(downloadRequestDao, downloadDao, downloadVolumeDao, downloadSessionDao, contentsRepository, application));
  }
}
