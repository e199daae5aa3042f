/*
 * Creates DownloadSelectViewModelFactory objects that combine per-call values, a contents ID, a
 * resource URL and a filter, with a repository and a DAO drawn from providers. get is not a
 * Factory interface method: it takes the caller's arguments, reads both providers at that moment,
 * and passes everything to the constructor in a fixed order. create and newInstance are static
 * shortcuts for building this class or the target directly.
 */
package com.naver.series.end.download.viewmodel;

import com.naver.series.end.model.v2.dao.DownloadSelectDao;
import com.naver.series.end.repository.RemoteEndModelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadSelectViewModelFactory_Factory {
  private final Provider<RemoteEndModelRepository> repositoryProvider;

  private final Provider<DownloadSelectDao> daoProvider;

  public DownloadSelectViewModelFactory_Factory(
      Provider<RemoteEndModelRepository> repositoryProvider,
      Provider<DownloadSelectDao> daoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  public DownloadSelectViewModelFactory get(int contentsId, String resourceUrl,
      FilterType currentFilter) {
    // Providers are read on each call, so two factories built with the same arguments may or may
    // not share a repository, depending on that binding's scope.
    return newInstance(contentsId, resourceUrl, currentFilter, repositoryProvider.get(), daoProvider.get());
  }

  public static DownloadSelectViewModelFactory_Factory create(
      Provider<RemoteEndModelRepository> repositoryProvider, Provider<DownloadSelectDao> daoProvider) {
    return new DownloadSelectViewModelFactory_Factory(repositoryProvider, daoProvider);
  }

  public static DownloadSelectViewModelFactory newInstance(int contentsId, String resourceUrl,
      FilterType currentFilter, RemoteEndModelRepository repository, DownloadSelectDao dao) {
    return new DownloadSelectViewModelFactory(contentsId, resourceUrl, currentFilter, repository, dao);
  }
}
