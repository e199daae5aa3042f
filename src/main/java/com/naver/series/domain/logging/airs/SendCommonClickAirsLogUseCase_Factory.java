/*
 * Builds SendCommonClickAirsLogUseCase objects from three dependencies: the logged-in user id
 * repository, a DateTimeRepository and a click log repository. The LoggedInUserIDRepository and
 * CommonClickAirsLogRepository qualifiers in @QualifierMetadata tell the two SingleStateRepository
 * slots apart, while DateTimeRepository needs no qualifier. get() resolves all three providers
 * left to right and passes them to newInstance. Nothing is cached, so each call yields a new use
 * case.
 */
package com.naver.series.domain.logging.airs;

import com.naver.series.core.architecture.SingleStateRepository;
import com.naver.series.data.repository.common.DateTimeRepository;
import com.naver.series.domain.logging.airs.model.ControlAirsLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository",
    "com.naver.series.core.architecture.qualifier.CommonClickAirsLogRepository"
})
@DaggerGenerated
public final class SendCommonClickAirsLogUseCase_Factory implements Factory<SendCommonClickAirsLogUseCase> {
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  // Unlike in the impression factories, this repository's first type argument is
  // ControlAirsLog.SendClick rather than ControlAirsLog, so it is a separate binding type.
  private final Provider<SingleStateRepository<ControlAirsLog.SendClick, Unit>> commonClickAirsLogRepositoryProvider;

  public SendCommonClickAirsLogUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog.SendClick, Unit>> commonClickAirsLogRepositoryProvider) {
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.commonClickAirsLogRepositoryProvider = commonClickAirsLogRepositoryProvider;
  }

  @Override
  public SendCommonClickAirsLogUseCase get() {
    // Resolution order is user id, date-time, then click log. An exception from an earlier
    // provider stops the later ones from being asked.
    return newInstance(loggedInUserIdRepositoryProvider.get(), dateTimeRepositoryProvider.get(), commonClickAirsLogRepositoryProvider.get());
  }

  public static SendCommonClickAirsLogUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog.SendClick, Unit>> commonClickAirsLogRepositoryProvider) {
    return new SendCommonClickAirsLogUseCase_Factory(loggedInUserIdRepositoryProvider, dateTimeRepositoryProvider, commonClickAirsLogRepositoryProvider);
  }

  // Parameter order must match the use case constructor, with the date-time repository between the
  // two SingleStateRepository arguments.
  public static SendCommonClickAirsLogUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIdRepository, DateTimeRepository dateTimeRepository,
      SingleStateRepository<ControlAirsLog.SendClick, Unit> commonClickAirsLogRepository) {
    return new SendCommonClickAirsLogUseCase(loggedInUserIdRepository, dateTimeRepository, commonClickAirsLogRepository);
  }
}
