/*
 * Assembles LockerReadingNotesRepositoryImpl from the SeriesLoginManager, a ViewerScrapDao and a
 * ViewerScrapContentsMapper. get() draws one value from each provider in that order and passes
 * them to newInstance.
 */
package com.naver.series.data.locker;

import com.naver.series.core.database.scrap.ViewerScrapDao;
import com.naver.series.data.mapper.scrap.ViewerScrapContentsMapper;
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
public final class LockerReadingNotesRepositoryImpl_Factory implements Factory<LockerReadingNotesRepositoryImpl> {
  private Provider<SeriesLoginManager> managerProvider;

  private Provider<ViewerScrapDao> daoProvider;

  private Provider<ViewerScrapContentsMapper> mapperProvider;

  @Override
  public LockerReadingNotesRepositoryImpl get() {
    return newInstance(managerProvider.get(), daoProvider.get(), mapperProvider.get());
  }

  // Builds the repository directly from already-created dependencies; the order must match the
  // constructor, and because the three types differ the compiler catches a mismatch.
  public static LockerReadingNotesRepositoryImpl newInstance(SeriesLoginManager manager,
      ViewerScrapDao dao, ViewerScrapContentsMapper mapper) {
    return new LockerReadingNotesRepositoryImpl(manager, dao, mapper);
  }
}
