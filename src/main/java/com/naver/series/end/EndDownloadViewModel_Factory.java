/*
 * Builds an EndDownloadViewModel from WorkManager, the download request DAO, the download DAO, the
 * session DAO and the DownloadManager. The constructor and create keep five providers. get() asks
 * each provider once, in the constructor's parameter order, and passes the results to newInstance,
 * which calls the view model constructor.
 */
package com.naver.series.end;

import androidx.work.WorkManager;

import com.naver.series.download.DownloadManager;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndDownloadViewModel_Factory implements Factory<EndDownloadViewModel> {
  // Resolved only inside get(), so building this factory never obtains a WorkManager.
  private final Provider<WorkManager> workManagerProvider;

  // The request DAO comes before the download DAO here. CancelDownloadUseCase_Factory puts the
  // download DAO first, because each list follows its own constructor.
  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public EndDownloadViewModel_Factory(Provider<WorkManager> workManagerProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public EndDownloadViewModel get() {
    // Providers are queried left to right; if one throws, the rest are skipped and no view model
    // is created.
    return newInstance(workManagerProvider.get(), downloadRequestDaoProvider.get(), downloadDaoProvider.get(), downloadSessionDaoProvider.get(), downloadManagerProvider.get());
  }

  public static EndDownloadViewModel_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new EndDownloadViewModel_Factory(workManagerProvider, downloadRequestDaoProvider, downloadDaoProvider, downloadSessionDaoProvider, downloadManagerProvider);
  }

  // Builds the view model directly, for callers that already hold all five dependencies.
  public static EndDownloadViewModel newInstance(WorkManager workManager,
      DownloadRequestDao downloadRequestDao, DownloadDao downloadDao,
      DownloadSessionDao downloadSessionDao, DownloadManager downloadManager) {
    return new EndDownloadViewModel(workManager, downloadRequestDao, downloadDao, downloadSessionDao, downloadManager);
  }
}
