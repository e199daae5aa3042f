/*
 * Builds SyncRecentReadListUseCase from three providers: a UserMetaRepository, a
 * SyncRecentReadRepository and a RecentReadRepository. The providers are captured at construction.
 * get() resolves them in that order and passes the results to newInstance, which invokes the use
 * case constructor with the same argument order.
 */
package com.naver.series.domain.usecase;

import com.naver.series.data.repository.recentread.RecentReadRepository;
import com.naver.series.data.repository.recentread.SyncRecentReadRepository;
import com.naver.series.data.repository.user.UserMetaRepository;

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
    "rawtypes",
    "KotlinInternal"
})
public final class SyncRecentReadListUseCase_Factory implements Factory<SyncRecentReadListUseCase> {
  // First constructor argument. It is resolved before the other two in get().
  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  // Second constructor argument. It is kept apart from recentReadRepositoryProvider because the
  // two repository types are distinct.
  private final Provider<SyncRecentReadRepository> syncRecentReadRepositoryProvider;

  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  public SyncRecentReadListUseCase_Factory(
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<SyncRecentReadRepository> syncRecentReadRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    // The three providers are stored as given, without validation. Resolution waits until get().
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.syncRecentReadRepositoryProvider = syncRecentReadRepositoryProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  @Override
  public SyncRecentReadListUseCase get() {
    // The providers are evaluated left to right, and each call yields a new use case. An exception
    // from an earlier provider prevents the later ones from being called.
    return newInstance(userMetaRepositoryProvider.get(), syncRecentReadRepositoryProvider.get(), recentReadRepositoryProvider.get());
  }

  public static SyncRecentReadListUseCase_Factory create(
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<SyncRecentReadRepository> syncRecentReadRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new SyncRecentReadListUseCase_Factory(userMetaRepositoryProvider, syncRecentReadRepositoryProvider, recentReadRepositoryProvider);
  }

  // Takes already-built repositories in the constructor's order. Since the three types differ,
  // swapped arguments would not compile.
  public static SyncRecentReadListUseCase newInstance(UserMetaRepository userMetaRepository,
      SyncRecentReadRepository syncRecentReadRepository,
      RecentReadRepository recentReadRepository) {
    return new SyncRecentReadListUseCase(userMetaRepository, syncRecentReadRepository, recentReadRepository);
  }
}
