/*
 * Supplies GetExistPendingReadRecordUseCase instances from a stored ReadRecordRepository provider.
 * get() resolves the provider and forwards the result to newInstance, and create is a static alias
 * of the constructor.
 */
package com.naver.series.domain.readrecord;

import com.naver.series.data.repository.viewer.ReadRecordRepository;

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
public final class GetExistPendingReadRecordUseCase_Factory implements Factory<GetExistPendingReadRecordUseCase> {
  private final Provider<ReadRecordRepository> readRecordRepositoryProvider;

  public GetExistPendingReadRecordUseCase_Factory(
      Provider<ReadRecordRepository> readRecordRepositoryProvider) {
    // Only the provider is stored. Nothing is resolved until get() runs, and a null provider is
    // not rejected here.
    this.readRecordRepositoryProvider = readRecordRepositoryProvider;
  }

  @Override
  public GetExistPendingReadRecordUseCase get() {
    // Each call asks the provider again and constructs a new use case, so no instance is cached in
    // this class.
    return newInstance(readRecordRepositoryProvider.get());
  }

  public static GetExistPendingReadRecordUseCase_Factory create(
      Provider<ReadRecordRepository> readRecordRepositoryProvider) {
    return new GetExistPendingReadRecordUseCase_Factory(readRecordRepositoryProvider);
  }

  // Builds the use case directly from a repository the caller already has, with no provider
  // involved.
  public static GetExistPendingReadRecordUseCase newInstance(
      ReadRecordRepository readRecordRepository) {
    return new GetExistPendingReadRecordUseCase(readRecordRepository);
  }
}
