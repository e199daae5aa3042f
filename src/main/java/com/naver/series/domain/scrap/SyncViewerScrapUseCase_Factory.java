/*
 * Supplies SyncViewerScrapUseCase objects to Dagger: get() reads a ViewerScrapRepository from the
 * provider and hands it to newInstance, which builds the use case.
 */
package com.naver.series.domain.scrap;

import com.naver.series.domain.repository.scrap.ViewerScrapRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncViewerScrapUseCase_Factory implements Factory<SyncViewerScrapUseCase> {
  private Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  /**
   * Every call asks the provider again and builds a fresh use case, since an empty ScopeMetadata
   * marks it unscoped.
   */
  @Override
  public SyncViewerScrapUseCase get() {
    return newInstance(viewerScrapRepositoryProvider.get());
  }

  public static SyncViewerScrapUseCase newInstance(
      ViewerScrapRepository viewerScrapRepository) {
    return new SyncViewerScrapUseCase(viewerScrapRepository);
  }
}
