/*
 * Builds SendViewerImpressionAirsLogUseCase objects from the logged-in user id repository, a
 * DateTimeRepository and the viewer impression log repository. The LoggedInUserIDRepository and
 * ViewerImpressionAirsLogRepository qualifiers named in @QualifierMetadata select the two
 * SingleStateRepository bindings, and DateTimeRepository is matched by type alone. get() resolves
 * all three providers left to right and passes them to newInstance, creating a new use case on
 * each call.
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
    "com.naver.series.core.architecture.qualifier.ViewerImpressionAirsLogRepository"
})
@DaggerGenerated
public final class SendViewerImpressionAirsLogUseCase_Factory implements Factory<SendViewerImpressionAirsLogUseCase> {
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  // This has the same type as the common impression repository in
  // SendCommonImpressionAirsLogUseCase_Factory, and only the ViewerImpressionAirsLogRepository
  // qualifier separates them. That qualifier matches the binding used by
  // FlushViewerImpressionAirsLogUseCase_Factory.
  private final Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider;

  public SendViewerImpressionAirsLogUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider) {
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.viewerImpressionAirsLogRepositoryProvider = viewerImpressionAirsLogRepositoryProvider;
  }

  @Override
  public SendViewerImpressionAirsLogUseCase get() {
    // An exception from any provider here escapes get() before the use case is constructed.
    return newInstance(loggedInUserIdRepositoryProvider.get(), dateTimeRepositoryProvider.get(), viewerImpressionAirsLogRepositoryProvider.get());
  }

  public static SendViewerImpressionAirsLogUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider) {
    return new SendViewerImpressionAirsLogUseCase_Factory(loggedInUserIdRepositoryProvider, dateTimeRepositoryProvider, viewerImpressionAirsLogRepositoryProvider);
  }

  // Parameter order mirrors the use case constructor and must stay in step with the provider order
  // in get().
  public static SendViewerImpressionAirsLogUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIdRepository, DateTimeRepository dateTimeRepository,
      SingleStateRepository<ControlAirsLog, Unit> viewerImpressionAirsLogRepository) {
    return new SendViewerImpressionAirsLogUseCase(loggedInUserIdRepository, dateTimeRepository, viewerImpressionAirsLogRepository);
  }
}
