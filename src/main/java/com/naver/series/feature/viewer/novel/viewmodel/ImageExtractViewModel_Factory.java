/*
 * Builds ImageExtractViewModel for Dagger from six use-case providers. The providers are passed to
 * create or the constructor and kept. get draws one value from each, in constructor order, and
 * hands them to the static newInstance, which calls the view model's constructor. With no scope
 * recorded, each get yields a new view model built from whatever the providers return at that
 * moment.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.viewer.usecase.extract.DeleteUnusedBackgroundImageUseCase;
import com.naver.series.domain.viewer.usecase.extract.FetchBackgroundImageUseCase;
import com.naver.series.domain.viewer.usecase.extract.GetImageExtractAssetListUseCase;
import com.naver.series.domain.viewer.usecase.extract.GetImageExtractSettingsUseCase;
import com.naver.series.domain.viewer.usecase.extract.UpdateImageExtractSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageExtractViewModel_Factory implements Factory<ImageExtractViewModel> {
  // Set once in the constructor and never reassigned; each get reads it again.
  private Provider<GetImageExtractSettingsUseCase> imageExtractSettingsUseCaseProvider;

  private Provider<UpdateImageExtractSettingsUseCase> updateImageExtractSettingsUseCaseProvider;

  private Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider;

  private Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider;

  private Provider<GetImageExtractAssetListUseCase> imageExtractAssetListUseCaseProvider;

  // Of the six, this is the only provider whose use case comes from the developersetting domain
  // package rather than viewer.usecase.extract.
  private Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider;

  // The parameter order matches newInstance and the view model's constructor. Since all six types
  // differ, a mismatch would fail to compile rather than swap values.
  public ImageExtractViewModel_Factory(
      Provider<GetImageExtractSettingsUseCase> imageExtractSettingsUseCaseProvider,
      Provider<UpdateImageExtractSettingsUseCase> updateImageExtractSettingsUseCaseProvider,
      Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider,
      Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider,
      Provider<GetImageExtractAssetListUseCase> imageExtractAssetListUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    this.imageExtractSettingsUseCaseProvider = imageExtractSettingsUseCaseProvider;
    this.updateImageExtractSettingsUseCaseProvider = updateImageExtractSettingsUseCaseProvider;
    this.fetchBackgroundImageUseCaseProvider = fetchBackgroundImageUseCaseProvider;
    this.deleteUnusedBackgroundImageUseCaseProvider = deleteUnusedBackgroundImageUseCaseProvider;
    this.imageExtractAssetListUseCaseProvider = imageExtractAssetListUseCaseProvider;
    this.listenDeveloperSettingsUseCaseProvider = listenDeveloperSettingsUseCaseProvider;
  }

  // Forwards to the constructor. Any provider passed as null shows up only later, as a
  // NullPointerException inside get.
  public static ImageExtractViewModel_Factory create(
      Provider<GetImageExtractSettingsUseCase> imageExtractSettingsUseCaseProvider,
      Provider<UpdateImageExtractSettingsUseCase> updateImageExtractSettingsUseCaseProvider,
      Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider,
      Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider,
      Provider<GetImageExtractAssetListUseCase> imageExtractAssetListUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    return new ImageExtractViewModel_Factory(imageExtractSettingsUseCaseProvider, updateImageExtractSettingsUseCaseProvider, fetchBackgroundImageUseCaseProvider, deleteUnusedBackgroundImageUseCaseProvider, imageExtractAssetListUseCaseProvider, listenDeveloperSettingsUseCaseProvider);
  }

  @Override
  public ImageExtractViewModel get() {
    // The six get calls run left to right before newInstance starts, so if one throws, the view
    // model is never built and the providers to its right are not called.
    return newInstance(imageExtractSettingsUseCaseProvider.get(), updateImageExtractSettingsUseCaseProvider.get(), fetchBackgroundImageUseCaseProvider.get(), deleteUnusedBackgroundImageUseCaseProvider.get(), imageExtractAssetListUseCaseProvider.get(), listenDeveloperSettingsUseCaseProvider.get());
  }

  // Takes ready values and calls the constructor directly, so it works without a factory instance
  // or any provider.
  public static ImageExtractViewModel newInstance(
      GetImageExtractSettingsUseCase imageExtractSettingsUseCase,
      UpdateImageExtractSettingsUseCase updateImageExtractSettingsUseCase,
      FetchBackgroundImageUseCase fetchBackgroundImageUseCase,
      DeleteUnusedBackgroundImageUseCase deleteUnusedBackgroundImageUseCase,
      GetImageExtractAssetListUseCase imageExtractAssetListUseCase,
      ListenDeveloperSettingsUseCase listenDeveloperSettingsUseCase) {
    return new ImageExtractViewModel(imageExtractSettingsUseCase, updateImageExtractSettingsUseCase, fetchBackgroundImageUseCase, deleteUnusedBackgroundImageUseCase, imageExtractAssetListUseCase, listenDeveloperSettingsUseCase);
  }
}
