/*
 * Makes TimeDealViewModel instances from a ServiceType and category id given at call time, plus a
 * repository fetched from its provider on each get. newInstance is the static path when all three
 * values are already at hand.
 */
package com.naver.series.home.common.timedeal;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeDealViewModel_Factory {
  private final Provider<TimeDealContentsRepository> repositoryProvider;

  public TimeDealViewModel_Factory(Provider<TimeDealContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TimeDealViewModel_Factory create(
      Provider<TimeDealContentsRepository> repositoryProvider) {
    return new TimeDealViewModel_Factory(repositoryProvider);
  }

  public static TimeDealViewModel newInstance(ServiceType serviceType, Integer categoryId,
      TimeDealContentsRepository repository) {
    return new TimeDealViewModel(serviceType, categoryId, repository);
  }

  /**
   * categoryId is a boxed Integer passed through unchanged, so a null id reaches the ViewModel
   * constructor as is.
   */
  public TimeDealViewModel get(ServiceType serviceType, Integer categoryId) {
    return newInstance(serviceType, categoryId, repositoryProvider.get());
  }
}
