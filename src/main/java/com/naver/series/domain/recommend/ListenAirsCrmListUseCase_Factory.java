/*
 * Dagger factory for ListenAirsCrmListUseCase. get() obtains an AirsCrmRepository from the
 * provider and passes it to newInstance, which constructs the use case.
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
public final class ListenAirsCrmListUseCase_Factory implements Factory<ListenAirsCrmListUseCase> {
  /**
   * Source of the repository; it is asked again on every get() rather than cached here.
   */
  private Provider<AirsCrmRepository> airsCrmRepositoryProvider;

  @Override
  public ListenAirsCrmListUseCase get() {
    return newInstance(airsCrmRepositoryProvider.get());
  }

  /**
   * Static helper that skips provider lookups and calls the constructor with the given repository.
   */
  public static ListenAirsCrmListUseCase newInstance(AirsCrmRepository airsCrmRepository) {
    return new ListenAirsCrmListUseCase(airsCrmRepository);
  }
}
