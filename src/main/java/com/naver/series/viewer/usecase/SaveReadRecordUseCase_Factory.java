/*
 * Supplies SaveReadRecordUseCase to Dagger from four dependencies: three repositories, for read
 * records, viewer read history and recent reads, plus an SLoginManager. get fetches all four from
 * their providers, and newInstance passes them to the constructor in the same order. create is the
 * static entry that stores the providers without fetching anything.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.data.repository.recentread.RecentReadRepository;
import com.naver.series.data.repository.viewer.ReadRecordRepository;
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository;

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
public final class SaveReadRecordUseCase_Factory implements Factory<SaveReadRecordUseCase> {
  // The four providers are kept separately, and each is read only inside get.
  private final Provider<ReadRecordRepository> readRecordRepositoryProvider;

  private final Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider;

  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  private final Provider<SLoginManager> managerProvider;

  public SaveReadRecordUseCase_Factory(Provider<ReadRecordRepository> readRecordRepositoryProvider,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SLoginManager> managerProvider) {
    this.readRecordRepositoryProvider = readRecordRepositoryProvider;
    this.viewerReadHistoryRepositoryProvider = viewerReadHistoryRepositoryProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SaveReadRecordUseCase get() {
    // Providers are queried left to right in constructor order, once per call, so each use case
    // gets the four values current at that moment.
    return newInstance(readRecordRepositoryProvider.get(), viewerReadHistoryRepositoryProvider.get(), recentReadRepositoryProvider.get(), managerProvider.get());
  }

  public static SaveReadRecordUseCase_Factory create(
      Provider<ReadRecordRepository> readRecordRepositoryProvider,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SLoginManager> managerProvider) {
    return new SaveReadRecordUseCase_Factory(readRecordRepositoryProvider, viewerReadHistoryRepositoryProvider, recentReadRepositoryProvider, managerProvider);
  }

  // Argument order is read record, viewer read history, recent read repository, then login
  // manager; get relies on this order matching the constructor.
  public static SaveReadRecordUseCase newInstance(ReadRecordRepository readRecordRepository,
      ViewerReadHistoryRepository viewerReadHistoryRepository,
      RecentReadRepository recentReadRepository, SLoginManager manager) {
    return new SaveReadRecordUseCase(readRecordRepository, viewerReadHistoryRepository, recentReadRepository, manager);
  }
}
