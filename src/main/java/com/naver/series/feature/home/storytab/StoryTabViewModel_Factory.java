/*
 * Creates StoryTabViewModel instances for Dagger from providers for a SavedStateHandle, a
 * GetStoryTabListUseCase and an UpdateConcernUseCase. The static create() wraps the three
 * providers in a factory. Each get() call then pulls one value from every provider and passes them
 * to newInstance, which calls the constructor. Nothing is cached, so each get() gives a new view
 * model holding whatever handle the handle provider returns at that moment.
 */
package com.naver.series.feature.home.storytab;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.concern.UpdateConcernUseCase;
import com.naver.series.domain.home.GetStoryTabListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoryTabViewModel_Factory implements Factory<StoryTabViewModel> {
  private Provider<SavedStateHandle> handleProvider;

  private Provider<GetStoryTabListUseCase> getStoryTabListUseCaseProvider;

  private Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  public StoryTabViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GetStoryTabListUseCase> getStoryTabListUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider) {
    this.handleProvider = handleProvider;
    this.getStoryTabListUseCaseProvider = getStoryTabListUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
  }

  public static StoryTabViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<GetStoryTabListUseCase> getStoryTabListUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider) {
    return new StoryTabViewModel_Factory(handleProvider, getStoryTabListUseCaseProvider, updateConcernUseCaseProvider);
  }

  @Override
  public StoryTabViewModel get() {
    // The argument order follows the constructor: handle, list use case, then concern use case.
    // The two use-case types differ, so swapping them would not compile.
    return newInstance(handleProvider.get(), getStoryTabListUseCaseProvider.get(), updateConcernUseCaseProvider.get());
  }

  public static StoryTabViewModel newInstance(SavedStateHandle handle,
      GetStoryTabListUseCase getStoryTabListUseCase, UpdateConcernUseCase updateConcernUseCase) {
    return new StoryTabViewModel(handle, getStoryTabListUseCase, updateConcernUseCase);
  }
}
