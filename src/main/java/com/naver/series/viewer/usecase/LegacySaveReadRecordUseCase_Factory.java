/*
 * Supplies LegacySaveReadRecordUseCase to Dagger by pairing two dependencies, an
 * OldRecentReadContentsRepository and a ServerTimeManager. get fetches both from their providers,
 * and newInstance passes them to the constructor in that order.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.common.manager.ServerTimeManager;
import com.naver.series.recommend.OldRecentReadContentsRepository;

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
public final class LegacySaveReadRecordUseCase_Factory implements Factory<LegacySaveReadRecordUseCase> {
  private final Provider<OldRecentReadContentsRepository> repositoryProvider;

  // Held as a Provider like the repository, so the manager is only requested when get builds a use
  // case.
  private final Provider<ServerTimeManager> managerProvider;

  public LegacySaveReadRecordUseCase_Factory(
      Provider<OldRecentReadContentsRepository> repositoryProvider,
      Provider<ServerTimeManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LegacySaveReadRecordUseCase get() {
    // The repository is requested before the manager, and both are fetched anew on each call, so
    // every use case reflects the current bindings.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static LegacySaveReadRecordUseCase_Factory create(
      Provider<OldRecentReadContentsRepository> repositoryProvider,
      Provider<ServerTimeManager> managerProvider) {
    return new LegacySaveReadRecordUseCase_Factory(repositoryProvider, managerProvider);
  }

  public static LegacySaveReadRecordUseCase newInstance(
      OldRecentReadContentsRepository repository, ServerTimeManager manager) {
    return new LegacySaveReadRecordUseCase(repository, manager);
  }
}
