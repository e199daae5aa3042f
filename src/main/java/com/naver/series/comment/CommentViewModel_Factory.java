/*
 * Builds a CommentViewModel from a SavedStateHandle: get() takes a handle from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.naver.series.comment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Asks the provider for a handle on every call and always constructs a new view model, so
   * nothing is cached here.
   */
  @Override
  public CommentViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentViewModel_Factory(savedStateHandleProvider);
  }

  public static CommentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CommentViewModel(savedStateHandle);
  }
}
