/*
 * Builds ReplaceAcknowledgedNewsSlotUseCase objects. get() takes a RecentReadRepository from its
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
public final class ReplaceAcknowledgedNewsSlotUseCase_Factory implements Factory<ReplaceAcknowledgedNewsSlotUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  @Override
  public ReplaceAcknowledgedNewsSlotUseCase get() {
    // Reads the provider and constructs a new use case on every call.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static ReplaceAcknowledgedNewsSlotUseCase newInstance(
      RecentReadRepository recentReadRepository) {
    return new ReplaceAcknowledgedNewsSlotUseCase(recentReadRepository);
  }
}
