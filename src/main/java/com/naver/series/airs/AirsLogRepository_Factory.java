/*
 * Builds AirsLogRepository instances for Dagger from two providers, one for the DAO and one for
 * the remote API service. get resolves both providers on every call and passes the results to the
 * static newInstance, which calls the constructor. Each call therefore yields a new repository,
 * while create only wraps the providers and resolves nothing until get runs.
 */
package com.naver.series.airs;

import com.naver.series.core.database.airs.AirsLogDao;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsLogRepository_Factory implements Factory<AirsLogRepository> {
  private final Provider<AirsLogDao> daoProvider;

  private final Provider<LegacySeriesApiService> serviceProvider;

  public AirsLogRepository_Factory(Provider<AirsLogDao> daoProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AirsLogRepository get() {
    // The providers are resolved in constructor-argument order, DAO first and then service.
    return newInstance(daoProvider.get(), serviceProvider.get());
  }

  public static AirsLogRepository_Factory create(Provider<AirsLogDao> daoProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    return new AirsLogRepository_Factory(daoProvider, serviceProvider);
  }

  public static AirsLogRepository newInstance(AirsLogDao dao, LegacySeriesApiService service) {
    return new AirsLogRepository(dao, service);
  }
}
