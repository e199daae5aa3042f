/*
 * Supplies GetCurrentViewerThemeTypeUseCase to Dagger. get reads the viewer settings preference
 * object from its provider and passes it to newInstance for construction.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentViewerThemeTypeUseCase_Factory implements Factory<GetCurrentViewerThemeTypeUseCase> {
  private final Provider<NovelViewerSettingsPreference> preferenceProvider;

  public GetCurrentViewerThemeTypeUseCase_Factory(
      Provider<NovelViewerSettingsPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public GetCurrentViewerThemeTypeUseCase get() {
    // Each call returns a separate use case object built around the preference the provider
    // currently yields.
    return newInstance(preferenceProvider.get());
  }

  public static GetCurrentViewerThemeTypeUseCase_Factory create(
      Provider<NovelViewerSettingsPreference> preferenceProvider) {
    return new GetCurrentViewerThemeTypeUseCase_Factory(preferenceProvider);
  }

  // Static and provider-free, so the use case can be built directly from a preference object
  // already in hand.
  public static GetCurrentViewerThemeTypeUseCase newInstance(
      NovelViewerSettingsPreference preference) {
    return new GetCurrentViewerThemeTypeUseCase(preference);
  }
}
