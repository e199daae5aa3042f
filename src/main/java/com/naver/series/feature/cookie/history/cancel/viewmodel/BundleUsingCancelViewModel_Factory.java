/*
 * Builds BundleUsingCancelViewModel from a content id supplied by the caller and a repository
 * taken from a provider. get resolves the repository and then calls the static newInstance, which
 * does the construction. Callers that already hold a repository can call newInstance directly.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel;

import com.naver.series.data.cookie.BundleUsingCancelRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BundleUsingCancelViewModel_Factory {
  private Provider<BundleUsingCancelRepositoryImpl> repositoryProvider;

  public BundleUsingCancelViewModel get(long contentId) {
    return newInstance(contentId, repositoryProvider.get());
  }

  public static BundleUsingCancelViewModel newInstance(long contentId,
      BundleUsingCancelRepositoryImpl repository) {
    return new BundleUsingCancelViewModel(contentId, repository);
  }
}
