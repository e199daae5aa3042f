/*
 * Creates ListenShuffledNewsContentsBannerListUseCase objects. get() reads a SingleStateRepository
 * provider and then a RecentReadRepository provider, and passes both to newInstance in that order;
 * the single-state repository comes first here. The QualifierMetadata annotation names the
 * LoginRepository qualifier.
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
public final class ListenShuffledNewsContentsBannerListUseCase_Factory implements Factory<ListenShuffledNewsContentsBannerListUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  @Override
  public ListenShuffledNewsContentsBannerListUseCase get() {
    // Each call builds a new use case from the values the providers return at that moment.
    return newInstance(singleStateRepositoryProvider.get(), recentReadRepositoryProvider.get());
  }

  public static ListenShuffledNewsContentsBannerListUseCase newInstance(
      SingleStateRepository singleStateRepository, RecentReadRepository recentReadRepository) {
    return new ListenShuffledNewsContentsBannerListUseCase(singleStateRepository, recentReadRepository);
  }
}
