/*
 * Builds OldRecentOpenContentsRepository for Dagger from five dependencies: a login manager, a
 * locker recent-open DAO, a read-history DAO, a recent-read insert use case and an age-restriction
 * mapper. Each dependency is held as a Provider. get() resolves all five and hands them to
 * newInstance, which forwards them by position to the repository constructor. The factory keeps no
 * other state and makes a new repository on every get().
 */
package com.naver.series.recommend;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.domain.recentread.InsertRecentReadUseCase;
import com.naver.series.repository.database.end.ReadHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldRecentOpenContentsRepository_Factory implements Factory<OldRecentOpenContentsRepository> {
  // The provider fields are only read inside get(), so no dependency is resolved when the factory
  // is built or by create.
  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<LockerUserRecentOpenContentsDao> lockerDaoProvider;

  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<InsertRecentReadUseCase> insertRecentReadUseCaseProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  public OldRecentOpenContentsRepository_Factory(Provider<SLoginManager> loginManagerProvider,
      Provider<LockerUserRecentOpenContentsDao> lockerDaoProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<InsertRecentReadUseCase> insertRecentReadUseCaseProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.lockerDaoProvider = lockerDaoProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.insertRecentReadUseCaseProvider = insertRecentReadUseCaseProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public OldRecentOpenContentsRepository get() {
    // Providers are asked left to right, once each per call, so calling get() twice resolves every
    // dependency twice and yields two separate repositories.
    return newInstance(loginManagerProvider.get(), lockerDaoProvider.get(), readHistoryDaoProvider.get(), insertRecentReadUseCaseProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static OldRecentOpenContentsRepository_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<LockerUserRecentOpenContentsDao> lockerDaoProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<InsertRecentReadUseCase> insertRecentReadUseCaseProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    // Offers the same result as calling the public constructor, for callers that hold only
    // providers.
    return new OldRecentOpenContentsRepository_Factory(loginManagerProvider, lockerDaoProvider, readHistoryDaoProvider, insertRecentReadUseCaseProvider, ageRestrictionTypeMapperProvider);
  }

  // The parameter order here mirrors the repository constructor. Changing that constructor means
  // changing this method, get(), create and the fields together, or the arguments no longer line
  // up.
  public static OldRecentOpenContentsRepository newInstance(SLoginManager loginManager,
      LockerUserRecentOpenContentsDao lockerDao, ReadHistoryDao readHistoryDao,
      InsertRecentReadUseCase insertRecentReadUseCase,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    return new OldRecentOpenContentsRepository(loginManager, lockerDao, readHistoryDao, insertRecentReadUseCase, ageRestrictionTypeMapper);
  }
}
