/*
 * Builds NovelViewerSettingsBottomBarInReadModeViewModel, whose only dependency is a
 * SavedStateHandle. create and the constructor store the provider. get reads it once per call and
 * hands the handle to newInstance, which constructs the view model.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsBottomBarInReadModeViewModel_Factory implements Factory<NovelViewerSettingsBottomBarInReadModeViewModel> {
  /**
   * The handle is taken through a provider so that each get call receives the handle current for
   * the view model being built.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  public NovelViewerSettingsBottomBarInReadModeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static NovelViewerSettingsBottomBarInReadModeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NovelViewerSettingsBottomBarInReadModeViewModel_Factory(savedStateHandleProvider);
  }

  @Override
  public NovelViewerSettingsBottomBarInReadModeViewModel get() {
    // Reads the provider on every call; the handle is never cached here, so building two view
    // models asks for the handle twice.
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Static entry for callers that already have a SavedStateHandle and need no provider; it passes
   * the handle through unchanged.
   */
  public static NovelViewerSettingsBottomBarInReadModeViewModel newInstance(
      SavedStateHandle savedStateHandle) {
    return new NovelViewerSettingsBottomBarInReadModeViewModel(savedStateHandle);
  }
}
