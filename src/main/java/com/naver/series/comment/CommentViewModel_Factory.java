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
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public CommentViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CommentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CommentViewModel(savedStateHandle);
  }
}
