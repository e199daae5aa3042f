/*
 * Dagger factory that builds a ClearResponsiveI2IDataUseCase from one AirsCrmRepository. get()
 * pulls the repository from its provider and passes it to newInstance, which runs the use case
 * constructor.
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
public final class ClearResponsiveI2IDataUseCase_Factory implements Factory<ClearResponsiveI2IDataUseCase> {
  /**
   * Provider is read on every get() call rather than once, so the repository's lifetime follows
   * its own binding.
   */
  private Provider<AirsCrmRepository> airsCrmRepositoryProvider;

  @Override
  public ClearResponsiveI2IDataUseCase get() {
    return newInstance(airsCrmRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a provider.
   */
  public static ClearResponsiveI2IDataUseCase newInstance(AirsCrmRepository airsCrmRepository) {
    return new ClearResponsiveI2IDataUseCase(airsCrmRepository);
  }
}
