/*
 * Builds RightContentsRepositoryImpl from eight dependencies: two SeriesApiService values, shared
 * preferences, a RightContentsDao, a login manager and three mappers. The private constructor
 * stores the providers, so create is the only way to obtain a factory from outside; get() then
 * resolves every provider on each call and forwards the values to newInstance, which invokes the
 * repository constructor. The order of providers, fields and parameters is the same throughout,
 * and that order alone pairs each value with its constructor slot.
 */
package com.naver.series.data.locker;

import com.naver.series.core.database.locker.RightContentsDao;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.locker.RightContentsEntityMapper;
import com.naver.series.data.mapper.locker.RightContentsMapper;
import com.naver.series.data.mapper.recentread.RightContentsBackfillUpdateEntityMapper;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RightContentsRepositoryImpl_Factory implements Factory<RightContentsRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<RightContentsDao> daoProvider;

  private Provider<RightContentsMapper> mapperProvider;

  // A second provider of the same SeriesApiService type; it is told apart from serviceProvider
  // only by position, so it must stay fifth in create, the constructor and newInstance.
  private Provider<SeriesApiService> secondServiceProvider;

  private Provider<SeriesLoginManager> managerProvider;

  private Provider<RightContentsEntityMapper> entityMapperProvider;

  private Provider<RightContentsBackfillUpdateEntityMapper> backfillUpdateEntityMapperProvider;

  // Reachable only through create; each argument is stored unchanged in the field of the same
  // name.
  private RightContentsRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> preferenceProvider, Provider<RightContentsDao> daoProvider,
      Provider<RightContentsMapper> mapperProvider,
      Provider<SeriesApiService> secondServiceProvider,
      Provider<SeriesLoginManager> managerProvider,
      Provider<RightContentsEntityMapper> entityMapperProvider,
      Provider<RightContentsBackfillUpdateEntityMapper> backfillUpdateEntityMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.secondServiceProvider = secondServiceProvider;
    this.managerProvider = managerProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.backfillUpdateEntityMapperProvider = backfillUpdateEntityMapperProvider;
  }

  // Passing the two SeriesApiService providers in swapped order still compiles, yet would hand
  // each repository slot the other service; check the first and fifth arguments when editing
  // calls.
  public static RightContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> preferenceProvider, Provider<RightContentsDao> daoProvider,
      Provider<RightContentsMapper> mapperProvider,
      Provider<SeriesApiService> secondServiceProvider,
      Provider<SeriesLoginManager> managerProvider,
      Provider<RightContentsEntityMapper> entityMapperProvider,
      Provider<RightContentsBackfillUpdateEntityMapper> backfillUpdateEntityMapperProvider) {
    return new RightContentsRepositoryImpl_Factory(serviceProvider, preferenceProvider, daoProvider, mapperProvider, secondServiceProvider, managerProvider, entityMapperProvider, backfillUpdateEntityMapperProvider);
  }

  @Override
  public RightContentsRepositoryImpl get() {
    // Eight provider lookups happen on every call, in field order, and a new repository is
    // returned each time with no caching in this class.
    return newInstance(serviceProvider.get(), preferenceProvider.get(), daoProvider.get(), mapperProvider.get(), secondServiceProvider.get(), managerProvider.get(), entityMapperProvider.get(), backfillUpdateEntityMapperProvider.get());
  }

  public static RightContentsRepositoryImpl newInstance(SeriesApiService service,
      DefaultSharedPreference preference, RightContentsDao dao, RightContentsMapper mapper,
      SeriesApiService secondService, SeriesLoginManager manager,
      RightContentsEntityMapper entityMapper,
      RightContentsBackfillUpdateEntityMapper backfillUpdateEntityMapper) {
    return new RightContentsRepositoryImpl(service, preference, dao, mapper, secondService, manager, entityMapper, backfillUpdateEntityMapper);
  }
}
