/*
 * Builds UpdateViewerSpeechHistoryUseCase for Dagger from a ViewerSpeechHistoryRepository, a
 * SingleStateRepository and a DateTimeRepository. The three providers are stored by the
 * constructor or by create, get() resolves them in that order on every call, and newInstance
 * forwards the repositories unchanged to the use case constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.viewer.ViewerSpeechHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class UpdateViewerSpeechHistoryUseCase_Factory implements Factory<UpdateViewerSpeechHistoryUseCase> {
  private Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider;

  private Provider<SingleStateRepository> stateRepositoryProvider;

  private Provider<DateTimeRepository> dateTimeRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public UpdateViewerSpeechHistoryUseCase_Factory(
      Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider,
      Provider<SingleStateRepository> stateRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    this.speechHistoryRepositoryProvider = speechHistoryRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
  }

  /**
   * A static shortcut that builds the factory with the same three providers in the same order.
   */
  public static UpdateViewerSpeechHistoryUseCase_Factory create(
      Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider,
      Provider<SingleStateRepository> stateRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    return new UpdateViewerSpeechHistoryUseCase_Factory(speechHistoryRepositoryProvider, stateRepositoryProvider, dateTimeRepositoryProvider);
  }

  @Override
  public UpdateViewerSpeechHistoryUseCase get() {
    return newInstance(speechHistoryRepositoryProvider.get(), stateRepositoryProvider.get(), dateTimeRepositoryProvider.get());
  }

  /**
   * Parameters must stay in the use case constructor's order: speech history, then state, then
   * date-time.
   */
  public static UpdateViewerSpeechHistoryUseCase newInstance(
      ViewerSpeechHistoryRepository speechHistoryRepository, SingleStateRepository stateRepository,
      DateTimeRepository dateTimeRepository) {
    return new UpdateViewerSpeechHistoryUseCase(speechHistoryRepository, stateRepository, dateTimeRepository);
  }
}
