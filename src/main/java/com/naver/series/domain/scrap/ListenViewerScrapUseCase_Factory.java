/*
 * Supplies ListenViewerScrapUseCase objects from two providers. get() pulls a
 * ViewerScrapRepository and a SingleStateRepository and passes both to newInstance, which hands
 * them to the constructor in the same order.
 */
package com.naver.series.domain.scrap;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.scrap.ViewerScrapRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenViewerScrapUseCase_Factory implements Factory<ListenViewerScrapUseCase> {
  private Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ListenViewerScrapUseCase get() {
    // Both repositories are fetched anew on each call, viewer-scrap first and single-state second,
    // to match the parameter order of newInstance.
    return newInstance(viewerScrapRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static ListenViewerScrapUseCase newInstance(ViewerScrapRepository viewerScrapRepository,
      SingleStateRepository singleStateRepository) {
    return new ListenViewerScrapUseCase(viewerScrapRepository, singleStateRepository);
  }
}
