/*
 * Implements DownloadSelectViewModelFactory.Builder by combining values supplied by the caller
 * with dependencies taken from Dagger providers. The providers supply a RemoteEndModelRepository
 * and a DownloadSelectDao, and both are resolved anew on every create call.
 */
package com.naver.series.end.download.viewmodel;

import com.naver.series.end.model.v2.dao.DownloadSelectDao;
import com.naver.series.end.repository.RemoteEndModelRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DownloadSelectViewModelFactory_AssistedFactory implements DownloadSelectViewModelFactory.Builder {
  private final Provider<RemoteEndModelRepository> remoteEndModelRepository;

  private final Provider<DownloadSelectDao> downloadSelectDao;

  @Inject
  public DownloadSelectViewModelFactory_AssistedFactory(
      Provider<RemoteEndModelRepository> remoteEndModelRepository,
      Provider<DownloadSelectDao> downloadSelectDao) {
    this.remoteEndModelRepository = remoteEndModelRepository;
    this.downloadSelectDao = downloadSelectDao;
  }

  @Override
  public DownloadSelectViewModelFactory create(int productId, String webtoonLevelCode,
      FilterType filterType) {
    // The caller's three values come first, then one repository and one DAO, each obtained at this
    // moment.
    return new DownloadSelectViewModelFactory(productId, webtoonLevelCode, filterType, remoteEndModelRepository.get(), downloadSelectDao.get());
  }
}
