/*
 * Wraps construction of LockerReadingNotesDetailRepositoryImpl, whose only dependency is a
 * ViewerScrapDao.
 */
package com.naver.series.data.locker;

import com.naver.series.core.database.scrap.ViewerScrapDao;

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
public final class LockerReadingNotesDetailRepositoryImpl_Factory implements Factory<LockerReadingNotesDetailRepositoryImpl> {
  private Provider<ViewerScrapDao> daoProvider;

  @Override
  public LockerReadingNotesDetailRepositoryImpl get() {
    // One DAO is requested from the provider per call and passed through newInstance, so every
    // call yields a separate repository object even though the class carries singleton scope
    // metadata.
    return newInstance(daoProvider.get());
  }

  public static LockerReadingNotesDetailRepositoryImpl newInstance(ViewerScrapDao dao) {
    return new LockerReadingNotesDetailRepositoryImpl(dao);
  }
}
