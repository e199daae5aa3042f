/*
 * Creates GetRecentReadUseCase instances from a RecentReadRepository provider held since
 * construction. get() resolves the provider each time and delegates construction to newInstance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class GetRecentReadUseCase_Factory implements Factory<GetRecentReadUseCase> {
  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  public GetRecentReadUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    // Stored without validation, so a null provider shows up only when get() dereferences it.
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  @Override
  public GetRecentReadUseCase get() {
    // No caching happens here. Every call yields a new GetRecentReadUseCase.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static GetRecentReadUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new GetRecentReadUseCase_Factory(recentReadRepositoryProvider);
  }

  // Lets a caller build the use case from an existing repository without going through a provider.
  public static GetRecentReadUseCase newInstance(RecentReadRepository recentReadRepository) {
    return new GetRecentReadUseCase(recentReadRepository);
  }
}
