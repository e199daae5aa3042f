/*
 * Supplies GetViewerScrapUseCase objects to Dagger by reading a ViewerScrapRepository from the
 * provider in get() and forwarding it to newInstance, which calls the constructor.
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
public final class GetViewerScrapUseCase_Factory implements Factory<GetViewerScrapUseCase> {
  private Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  @Override
  public GetViewerScrapUseCase get() {
    return newInstance(viewerScrapRepositoryProvider.get());
  }

  /**
   * Static entry point for code that already holds a repository; it bypasses the provider and
   * caches nothing.
   */
  public static GetViewerScrapUseCase newInstance(ViewerScrapRepository viewerScrapRepository) {
    return new GetViewerScrapUseCase(viewerScrapRepository);
  }
}
