/*
 * Builds EndContentsLocalRepositoryImpl for Dagger from five providers for local storage and
 * mapping: an EndContentsDao, a ContentsHomeMapper, an EndContentsEntityMapper, a RecentReadDao
 * and a DefaultSharedPreference. get() resolves them in that order and hands the values to
 * newInstance, which passes them to the constructor in the same order.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.database.end.EndContentsDao;
import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.contentshome.ContentsHomeMapper;
import com.naver.series.data.mapper.contentshome.EndContentsEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EndContentsLocalRepositoryImpl_Factory implements Factory<EndContentsLocalRepositoryImpl> {
  private Provider<EndContentsDao> daoProvider;

  private Provider<ContentsHomeMapper> mapperProvider;

  private Provider<EndContentsEntityMapper> entityMapperProvider;

  /**
   * A second DAO, separate from daoProvider above. The two have different types, so they cannot be
   * swapped by mistake in the calls below.
   */
  private Provider<RecentReadDao> recentReadDaoProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  public EndContentsLocalRepositoryImpl_Factory(Provider<EndContentsDao> daoProvider,
      Provider<ContentsHomeMapper> mapperProvider,
      Provider<EndContentsEntityMapper> entityMapperProvider,
      Provider<RecentReadDao> recentReadDaoProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.recentReadDaoProvider = recentReadDaoProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EndContentsLocalRepositoryImpl get() {
    // Every call resolves all five providers and returns a new repository; the Singleton metadata
    // adds no caching inside this class.
    return newInstance(daoProvider.get(), mapperProvider.get(), entityMapperProvider.get(), recentReadDaoProvider.get(), preferenceProvider.get());
  }

  public static EndContentsLocalRepositoryImpl newInstance(EndContentsDao dao,
      ContentsHomeMapper mapper, EndContentsEntityMapper entityMapper, RecentReadDao recentReadDao,
      DefaultSharedPreference preference) {
    return new EndContentsLocalRepositoryImpl(dao, mapper, entityMapper, recentReadDao, preference);
  }
}
