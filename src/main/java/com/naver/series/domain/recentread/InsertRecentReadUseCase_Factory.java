/*
 * Creates InsertRecentReadUseCase instances from a RecentReadRepository. The factory keeps the
 * repository provider and queries it in get(), then passes the result to newInstance to call the
 * use case constructor.
 */
package com.naver.series.domain.recentread;

import com.naver.series.data.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertRecentReadUseCase_Factory implements Factory<InsertRecentReadUseCase> {
  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  public InsertRecentReadUseCase_Factory(Provider<RecentReadRepository> recentReadRepositoryProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  @Override
  public InsertRecentReadUseCase get() {
    // A new use case object is made on each call. Whether the repository itself is shared depends
    // on how its provider is bound.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static InsertRecentReadUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new InsertRecentReadUseCase_Factory(recentReadRepositoryProvider);
  }

  public static InsertRecentReadUseCase newInstance(RecentReadRepository recentReadRepository) {
    return new InsertRecentReadUseCase(recentReadRepository);
  }
}
