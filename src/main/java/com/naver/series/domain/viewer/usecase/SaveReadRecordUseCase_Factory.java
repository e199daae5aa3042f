/*
 * Supplies SaveReadRecordUseCase instances, which need five collaborators: a read-record
 * repository, a viewer read-history repository, a recent-read repository, a single-state
 * repository and a logger. The constructor only stores the five providers. get() resolves all
 * five, in field order, and passes them positionally to newInstance, which constructs a new use
 * case every time.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;
import com.naver.series.domain.repository.viewer.ReadRecordRepository;
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@ScopeMetadata
public final class SaveReadRecordUseCase_Factory implements Factory<SaveReadRecordUseCase> {
  private final Provider<ReadRecordRepository> readRecordRepositoryProvider;

  private final Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider;

  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public SaveReadRecordUseCase_Factory(
      Provider<ReadRecordRepository> readRecordRepositoryProvider,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.readRecordRepositoryProvider = readRecordRepositoryProvider;
    this.viewerReadHistoryRepositoryProvider = viewerReadHistoryRepositoryProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SaveReadRecordUseCase get() {
    // All five providers are resolved on each call, even if the use case never touches some of
    // them; the arguments follow the constructor's parameter order.
    return newInstance(readRecordRepositoryProvider.get(), viewerReadHistoryRepositoryProvider.get(), recentReadRepositoryProvider.get(), singleStateRepositoryProvider.get(), loggerProvider.get());
  }

  public static SaveReadRecordUseCase newInstance(ReadRecordRepository readRecordRepository,
      ViewerReadHistoryRepository viewerReadHistoryRepository,
      RecentReadRepository recentReadRepository, SingleStateRepository singleStateRepository,
      Logger logger) {
    // The argument order must match the SaveReadRecordUseCase constructor exactly; the types are
    // distinct, so a mismatch would fail to compile rather than swap values silently.
    return new SaveReadRecordUseCase(readRecordRepository, viewerReadHistoryRepository, recentReadRepository, singleStateRepository, logger);
  }
}
