/*
 * Builds UpdateViewerSpeechHistoryUseCase objects from three dependencies: a
 * ViewerSpeechHistoryRepository, a SingleStateRepository<Unit, String> and a DateTimeRepository.
 * The factory keeps one Provider for each, and get() resolves all three and passes them in a fixed
 * order to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.viewer.novel.tts;

import com.naver.series.core.architecture.SingleStateRepository;
import com.naver.series.data.repository.common.DateTimeRepository;
import com.naver.series.data.repository.viewer.ViewerSpeechHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateViewerSpeechHistoryUseCase_Factory implements Factory<UpdateViewerSpeechHistoryUseCase> {
  private final Provider<ViewerSpeechHistoryRepository> viewerSpeechHistoryRepositoryProvider;

  // Typed as SingleStateRepository<Unit, String>, and these exact type arguments are part of the
  // binding key.
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  public UpdateViewerSpeechHistoryUseCase_Factory(
      Provider<ViewerSpeechHistoryRepository> viewerSpeechHistoryRepositoryProvider,
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    this.viewerSpeechHistoryRepositoryProvider = viewerSpeechHistoryRepositoryProvider;
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
  }

  @Override
  public UpdateViewerSpeechHistoryUseCase get() {
    // Java evaluates the three Provider calls left to right on every call, and their order must
    // match newInstance's parameter list.
    return newInstance(viewerSpeechHistoryRepositoryProvider.get(), loggedInUserIdRepositoryProvider.get(), dateTimeRepositoryProvider.get());
  }

  public static UpdateViewerSpeechHistoryUseCase_Factory create(
      Provider<ViewerSpeechHistoryRepository> viewerSpeechHistoryRepositoryProvider,
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    return new UpdateViewerSpeechHistoryUseCase_Factory(viewerSpeechHistoryRepositoryProvider, loggedInUserIdRepositoryProvider, dateTimeRepositoryProvider);
  }

  // Takes already resolved dependencies in the same order as the constructor call below, for
  // callers outside the Provider path.
  public static UpdateViewerSpeechHistoryUseCase newInstance(
      ViewerSpeechHistoryRepository viewerSpeechHistoryRepository,
      SingleStateRepository<Unit, String> loggedInUserIDRepository,
      DateTimeRepository dateTimeRepository) {
    return new UpdateViewerSpeechHistoryUseCase(viewerSpeechHistoryRepository, loggedInUserIDRepository, dateTimeRepository);
  }
}
