/*
 * Builds AcknowledgeNewsContentsBannerUseCase objects. get() takes a RecentReadRepository from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.naver.series.domain.recentread;

import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcknowledgeNewsContentsBannerUseCase_Factory implements Factory<AcknowledgeNewsContentsBannerUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  @Override
  public AcknowledgeNewsContentsBannerUseCase get() {
    // Each call constructs a new use case rather than reusing an earlier one.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static AcknowledgeNewsContentsBannerUseCase newInstance(
      RecentReadRepository recentReadRepository) {
    return new AcknowledgeNewsContentsBannerUseCase(recentReadRepository);
  }
}
