/*
 * Builds SendCommonImpressionAirsLogUseCase objects from the logged-in user id repository, a
 * DateTimeRepository and the common impression log repository. The LoggedInUserIDRepository and
 * CommonImpressionAirsLogRepository qualifiers in @QualifierMetadata pick the two
 * SingleStateRepository bindings. get() resolves the three providers in argument order and hands
 * them to newInstance, which builds a fresh use case per call.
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
    "com.naver.series.core.architecture.qualifier.CommonImpressionAirsLogRepository"
})
@DaggerGenerated
public final class SendCommonImpressionAirsLogUseCase_Factory implements Factory<SendCommonImpressionAirsLogUseCase> {
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  // This is the only dependency here with no qualifier, so it is matched by type alone.
  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  // Carries the same qualifier and type as the log repository used by
  // FlushCommonImpressionAirsLogUseCase_Factory, so the send and flush use cases are wired to the
  // same binding.
  private final Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider;

  public SendCommonImpressionAirsLogUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider) {
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.commonImpressionAirsLogRepositoryProvider = commonImpressionAirsLogRepositoryProvider;
  }

  @Override
  public SendCommonImpressionAirsLogUseCase get() {
    // Java evaluates these arguments left to right, so a failing provider prevents the ones after
    // it from being resolved.
    return newInstance(loggedInUserIdRepositoryProvider.get(), dateTimeRepositoryProvider.get(), commonImpressionAirsLogRepositoryProvider.get());
  }

  public static SendCommonImpressionAirsLogUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider) {
    return new SendCommonImpressionAirsLogUseCase_Factory(loggedInUserIdRepositoryProvider, dateTimeRepositoryProvider, commonImpressionAirsLogRepositoryProvider);
  }

  // Constructor argument order is user id repository, then date-time repository, then impression
  // log repository.
  public static SendCommonImpressionAirsLogUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIdRepository, DateTimeRepository dateTimeRepository,
      SingleStateRepository<ControlAirsLog, Unit> commonImpressionAirsLogRepository) {
    return new SendCommonImpressionAirsLogUseCase(loggedInUserIdRepository, dateTimeRepository, commonImpressionAirsLogRepository);
  }
}
