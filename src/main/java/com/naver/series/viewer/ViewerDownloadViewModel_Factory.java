/*
 * Builds ViewerDownloadViewModel instances from providers of a DownloadManager, an SLoginManager
 * and a DownloadDao, either through get() or, with ready dependencies, through the static
 * newInstance. The providers are stored at construction and queried anew on each get().
 */
package com.naver.series.viewer;

import com.naver.series.auth.SLoginManager;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.dao.DownloadDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerDownloadViewModel_Factory implements Factory<ViewerDownloadViewModel> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  public ViewerDownloadViewModel_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<SLoginManager> loginManagerProvider, Provider<DownloadDao> downloadDaoProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public ViewerDownloadViewModel get() {
    // Java evaluates the arguments from left to right, so the download manager, then the login
    // manager, then the DAO provider is queried, and a new ViewModel is built on each call.
    return newInstance(downloadManagerProvider.get(), loginManagerProvider.get(), downloadDaoProvider.get());
  }

  public static ViewerDownloadViewModel_Factory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SLoginManager> loginManagerProvider, Provider<DownloadDao> downloadDaoProvider) {
    return new ViewerDownloadViewModel_Factory(downloadManagerProvider, loginManagerProvider, downloadDaoProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the three dependencies can
   * construct the ViewModel directly.
   */
  public static ViewerDownloadViewModel newInstance(DownloadManager downloadManager,
      SLoginManager loginManager, DownloadDao downloadDao) {
    return new ViewerDownloadViewModel(downloadManager, loginManager, downloadDao);
  }
}
