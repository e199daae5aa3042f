/*
 * Produces NewContentsViewModel.Factory objects from a service type, an int, a sort state and a
 * series flag, plus a NewContentsRepositoryImpl taken from a provider. get fetches the repository
 * on each call and hands off to newInstance, which calls the constructor.
 */
package com.naver.series.home.novel.newly;

import com.naver.series.data.contents.NewContentsRepositoryImpl;
import com.naver.series.data.model.common.ListOptions;
import com.naver.series.domain.model.common.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewContentsViewModel_Factory_Factory {
  private final Provider<NewContentsRepositoryImpl> repositoryProvider;

  NewContentsViewModel_Factory_Factory(Provider<NewContentsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public NewContentsViewModel.Factory get(ServiceType type, int originalTitle, ListOptions.SortTypeUiState sortTypeUiState,
      boolean hasSeries) {
    // The repository goes last, after the caller's four values, and each call makes a new Factory.
    return newInstance(type, originalTitle, sortTypeUiState, hasSeries, repositoryProvider.get());
  }

  /**
   * Static, so a caller that already has a repository can build a Factory directly.
   */
  public static NewContentsViewModel.Factory newInstance(ServiceType type, int originalTitle,
      ListOptions.SortTypeUiState sortTypeUiState, boolean hasSeries, NewContentsRepositoryImpl repository) {
    return new NewContentsViewModel.Factory(type, originalTitle, sortTypeUiState, hasSeries, repository);
  }
}
