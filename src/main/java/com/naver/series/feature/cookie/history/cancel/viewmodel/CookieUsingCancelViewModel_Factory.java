/*
 * Builds CookieUsingCancelViewModel from a useSequence supplied by the caller and a repository
 * taken from a provider. get looks the repository up on each call and then calls the static
 * newInstance, which does the construction. Callers that already hold a repository can use
 * newInstance directly.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel;

import com.naver.series.data.cookie.CookieUsingCancelRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CookieUsingCancelViewModel_Factory {
  private Provider<CookieUsingCancelRepositoryImpl> repositoryProvider;

  public CookieUsingCancelViewModel get(long useSequence) {
    return newInstance(useSequence, repositoryProvider.get());
  }

  public static CookieUsingCancelViewModel newInstance(long useSequence,
      CookieUsingCancelRepositoryImpl repository) {
    return new CookieUsingCancelViewModel(useSequence, repository);
  }
}
