/*
 * Assembles CleanRejoinUserDataUseCase for Dagger from three repositories: user record, user
 * preferences and DRM file. Each get() resolves the three providers in that order and passes the
 * results to newInstance. newInstance forwards them to the constructor, so each call yields a new
 * use case.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.download.DRMFileRepository;
import com.naver.series.domain.repository.user.UserPreferencesRepository;
import com.naver.series.domain.repository.user.UserRecordRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanRejoinUserDataUseCase_Factory implements Factory<CleanRejoinUserDataUseCase> {
  private Provider<UserRecordRepository> userRecordRepositoryProvider;

  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private Provider<DRMFileRepository> drmFileRepositoryProvider;

  @Override
  public CleanRejoinUserDataUseCase get() {
    // Because arguments are evaluated left to right, if the user preferences provider throws, the
    // user record repository has already been fetched but the DRM file provider is never called.
    return newInstance((UserRecordRepository) userRecordRepositoryProvider.get(), (UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (DRMFileRepository) drmFileRepositoryProvider.get());
  }

  // The parameter order has to match the use case constructor exactly, since get() passes
  // arguments positionally.
  public static CleanRejoinUserDataUseCase newInstance(
      UserRecordRepository userRecordRepository,
      UserPreferencesRepository userPreferencesRepository, DRMFileRepository drmFileRepository) {
    return new CleanRejoinUserDataUseCase(userRecordRepository, userPreferencesRepository, drmFileRepository);
  }
}
