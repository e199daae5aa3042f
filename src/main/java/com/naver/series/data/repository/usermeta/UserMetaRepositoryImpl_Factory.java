/*
 * Creates UserMetaRepositoryImpl from a user-meta DAO and two mappers, one for user meta and one
 * for user-meta entities. The factory is made either with its public constructor or with create,
 * which does the same. get() then resolves the three providers and passes the values to
 * newInstance, which calls the repository constructor.
 */
package com.naver.series.data.repository.usermeta;

import com.naver.series.core.database.user.UserMetaDao;
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper;
import com.naver.series.data.mapper.usermeta.UserMetaMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserMetaRepositoryImpl_Factory implements Factory<UserMetaRepositoryImpl> {
  private Provider<UserMetaDao> daoProvider;

  private Provider<UserMetaMapper> mapperProvider;

  private Provider<UserMetaEntityMapper> entityMapperProvider;

  /**
   * Storing providers rather than values defers building the DAO and the mappers until get() is
   * called.
   */
  public UserMetaRepositoryImpl_Factory(Provider<UserMetaDao> daoProvider,
      Provider<UserMetaMapper> mapperProvider,
      Provider<UserMetaEntityMapper> entityMapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static UserMetaRepositoryImpl_Factory create(Provider<UserMetaDao> daoProvider,
      Provider<UserMetaMapper> mapperProvider,
      Provider<UserMetaEntityMapper> entityMapperProvider) {
    return new UserMetaRepositoryImpl_Factory(daoProvider, mapperProvider, entityMapperProvider);
  }

  @Override
  public UserMetaRepositoryImpl get() {
    // Each call resolves the providers anew and returns a new repository, because this method does
    // not enforce the singleton scope recorded in the metadata.
    return newInstance(daoProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static UserMetaRepositoryImpl newInstance(UserMetaDao dao, UserMetaMapper mapper,
      UserMetaEntityMapper entityMapper) {
    return new UserMetaRepositoryImpl(dao, mapper, entityMapper);
  }
}
