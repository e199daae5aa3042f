/*
 * Creates ListenNewsContentsBannerListUseCase objects. Unlike most neighbouring factories, this
 * one takes the SingleStateRepository provider first and the RecentReadRepository provider second.
 * That order is used in the fields, the constructor, create(), get() and newInstance. The
 * QualifierMetadata annotation names the LoginRepository qualifier.
 */
package com.naver.series.domain.recentread;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenNewsContentsBannerListUseCase_Factory implements Factory<ListenNewsContentsBannerListUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  /**
   * Only stores the two providers; no repository is obtained until get() is called.
   */
  public ListenNewsContentsBannerListUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor, with the single-state provider first to match it.
   */
  public static ListenNewsContentsBannerListUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new ListenNewsContentsBannerListUseCase_Factory(singleStateRepositoryProvider, recentReadRepositoryProvider);
  }

  @Override
  public ListenNewsContentsBannerListUseCase get() {
    // Reads both providers on each call and builds a new use case from the results, single-state
    // repository first.
    return newInstance(singleStateRepositoryProvider.get(), recentReadRepositoryProvider.get());
  }

  public static ListenNewsContentsBannerListUseCase newInstance(
      SingleStateRepository singleStateRepository, RecentReadRepository recentReadRepository) {
    return new ListenNewsContentsBannerListUseCase(singleStateRepository, recentReadRepository);
  }
}
