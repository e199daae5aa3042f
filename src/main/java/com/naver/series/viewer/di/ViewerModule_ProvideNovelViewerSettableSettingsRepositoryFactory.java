/*
 * Supplies a NovelViewerSettingsRepository by delegating to
 * ViewerModule.provideNovelViewerSettableSettingsRepository, feeding it a dataset and a preference
 * object drawn from two providers. get resolves both providers and then calls the static helper,
 * which rejects a null result. The annotation records singleton scope, but this class keeps no
 * copy of what it returns, so each get call asks the module again.
 */
package com.naver.series.viewer.di;

import com.naver.series.viewer.data.datasource.local.NovelViewerSettableDataset;
import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference;
import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerModule_ProvideNovelViewerSettableSettingsRepositoryFactory implements Factory<NovelViewerSettingsRepository> {
  private final ViewerModule module;

  // Resolved only inside get, so building the factory does not create the dataset.
  private final Provider<NovelViewerSettableDataset> datasetProvider;

  private final Provider<NovelViewerSettingsPreference> preferenceProvider;

  public ViewerModule_ProvideNovelViewerSettableSettingsRepositoryFactory(ViewerModule module,
      Provider<NovelViewerSettableDataset> datasetProvider,
      Provider<NovelViewerSettingsPreference> preferenceProvider) {
    this.module = module;
    this.datasetProvider = datasetProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public NovelViewerSettingsRepository get() {
    // The dataset is fetched before the preference, matching the module method's parameter order,
    // and any failure in either provider surfaces before the module method runs.
    return provideNovelViewerSettableSettingsRepository(module, datasetProvider.get(), preferenceProvider.get());
  }

  public static ViewerModule_ProvideNovelViewerSettableSettingsRepositoryFactory create(
      ViewerModule module, Provider<NovelViewerSettableDataset> datasetProvider,
      Provider<NovelViewerSettingsPreference> preferenceProvider) {
    return new ViewerModule_ProvideNovelViewerSettableSettingsRepositoryFactory(module, datasetProvider, preferenceProvider);
  }

  public static NovelViewerSettingsRepository provideNovelViewerSettableSettingsRepository(
      ViewerModule instance, NovelViewerSettableDataset dataset,
      NovelViewerSettingsPreference preference) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerSettableSettingsRepository(dataset, preference));
  }
}
