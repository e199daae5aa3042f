/*
 * Dagger factory for ConsumeResponsiveI2IDataUseCase. get() fetches an AirsCrmRepository from the
 * provider and passes it to newInstance, which wraps it in a new use case.
 */
package com.naver.series.domain.recommend;

import com.naver.series.domain.repository.recommend.AirsCrmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsumeResponsiveI2IDataUseCase_Factory implements Factory<ConsumeResponsiveI2IDataUseCase> {
  private Provider<AirsCrmRepository> airsCrmRepositoryProvider;

  /**
   * Empty scope metadata marks the use case as unscoped, so each call here constructs a fresh
   * instance.
   */
  @Override
  public ConsumeResponsiveI2IDataUseCase get() {
    return newInstance(airsCrmRepositoryProvider.get());
  }

  /**
   * Static construction path that does no provider lookups; it just forwards the repository to the
   * constructor.
   */
  public static ConsumeResponsiveI2IDataUseCase newInstance(
      AirsCrmRepository airsCrmRepository) {
    return new ConsumeResponsiveI2IDataUseCase(airsCrmRepository);
  }
}
