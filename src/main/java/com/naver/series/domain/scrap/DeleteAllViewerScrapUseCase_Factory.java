/*
 * Builds DeleteAllViewerScrapUseCase objects for Dagger. get() takes a ViewerScrapRepository from
 * the provider and passes it to newInstance, which only calls the use case constructor.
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
public final class DeleteAllViewerScrapUseCase_Factory implements Factory<DeleteAllViewerScrapUseCase> {
  private Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  /**
   * The provider is asked again on every call, so each get() returns a new use case; this class
   * keeps no instance between calls.
   */
  @Override
  public DeleteAllViewerScrapUseCase get() {
    return newInstance(viewerScrapRepositoryProvider.get());
  }

  public static DeleteAllViewerScrapUseCase newInstance(
      ViewerScrapRepository viewerScrapRepository) {
    return new DeleteAllViewerScrapUseCase(viewerScrapRepository);
  }
}
