/*
 * Lets Dagger build DownloadSelectViewModelFactory_AssistedFactory, the Builder implementation,
 * from providers of RemoteEndModelRepository and DownloadSelectDao. Both get and newInstance pass
 * the providers through unresolved, and this class never calls get on either. The repository and
 * the DAO are therefore looked up only later, when the assisted factory's create method runs.
 */
package com.naver.series.end.download.viewmodel;

import com.naver.series.end.model.v2.dao.DownloadSelectDao;
import com.naver.series.end.repository.RemoteEndModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSelectViewModelFactory_AssistedFactory_Factory implements Factory<DownloadSelectViewModelFactory_AssistedFactory> {
  private final Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider;

  private final Provider<DownloadSelectDao> downloadSelectDaoProvider;

  public DownloadSelectViewModelFactory_AssistedFactory_Factory(
      Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider,
      Provider<DownloadSelectDao> downloadSelectDaoProvider) {
    this.remoteEndModelRepositoryProvider = remoteEndModelRepositoryProvider;
    this.downloadSelectDaoProvider = downloadSelectDaoProvider;
  }

  @Override
  public DownloadSelectViewModelFactory_AssistedFactory get() {
    // Each call constructs a separate assisted factory, and this class keeps no instance between
    // calls.
    return newInstance(remoteEndModelRepositoryProvider, downloadSelectDaoProvider);
  }

  public static DownloadSelectViewModelFactory_AssistedFactory_Factory create(
      Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider,
      Provider<DownloadSelectDao> downloadSelectDaoProvider) {
    return new DownloadSelectViewModelFactory_AssistedFactory_Factory(remoteEndModelRepositoryProvider, downloadSelectDaoProvider);
  }

  /**
   * Static path for callers that already hold the two providers, skipping the need for an instance
   * of this class.
   */
  public static DownloadSelectViewModelFactory_AssistedFactory newInstance(
      Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider,
      Provider<DownloadSelectDao> downloadSelectDaoProvider) {
    return new DownloadSelectViewModelFactory_AssistedFactory(remoteEndModelRepositoryProvider, downloadSelectDaoProvider);
  }
}
