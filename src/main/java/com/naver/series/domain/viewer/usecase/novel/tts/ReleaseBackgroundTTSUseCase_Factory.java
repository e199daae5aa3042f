/*
 * Builds ReleaseBackgroundTTSUseCase for Dagger from a SingleEventRepository and a
 * SingleStateRepository. The constructor or the static create stores both providers, get()
 * resolves them with the event provider first, and newInstance passes the two repositories to the
 * use case constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleEventRepository;
import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository",
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository"
})
@DaggerGenerated
public final class ReleaseBackgroundTTSUseCase_Factory implements Factory<ReleaseBackgroundTTSUseCase> {
  private Provider<SingleEventRepository> eventRepositoryProvider;

  private Provider<SingleStateRepository> stateRepositoryProvider;

  // Stores the providers without resolving them, so the repositories are fetched only when get()
  // runs.
  public ReleaseBackgroundTTSUseCase_Factory(
      Provider<SingleEventRepository> eventRepositoryProvider,
      Provider<SingleStateRepository> stateRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  // A static alternative to the constructor that wraps the same two providers in a new factory.
  public static ReleaseBackgroundTTSUseCase_Factory create(
      Provider<SingleEventRepository> eventRepositoryProvider,
      Provider<SingleStateRepository> stateRepositoryProvider) {
    return new ReleaseBackgroundTTSUseCase_Factory(eventRepositoryProvider, stateRepositoryProvider);
  }

  @Override
  public ReleaseBackgroundTTSUseCase get() {
    return newInstance(eventRepositoryProvider.get(), stateRepositoryProvider.get());
  }

  // The event repository comes first, matching the use case constructor.
  public static ReleaseBackgroundTTSUseCase newInstance(SingleEventRepository eventRepository,
      SingleStateRepository stateRepository) {
    return new ReleaseBackgroundTTSUseCase(eventRepository, stateRepository);
  }
}
