/*
 * Builds ImageExtractViewModel from six use-case providers. create or the constructor stores the
 * providers. Each get() pulls one value from every provider and passes them, in constructor order,
 * to newInstance, which calls the ImageExtractViewModel constructor directly. Nothing is cached
 * here, so whether two view models share a use case depends only on what the providers return.
 * newInstance needs no providers, so it can build a view model from ready-made use cases.
 */
package com.naver.series.viewer.ui.novel.extract;

import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.viewer.extract.DeleteUnusedBackgroundImageUseCase;
import com.naver.series.domain.viewer.extract.FetchBackgroundImageUseCase;
import com.naver.series.domain.viewer.extract.GetImageExtractAssetListUseCase;
import com.naver.series.domain.viewer.extract.GetImageExtractSettingsUseCase;
import com.naver.series.domain.viewer.extract.UpdateImageExtractSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageExtractViewModel_Factory implements Factory<ImageExtractViewModel> {
  /**
   * The providers are held rather than the values, so each get() resolves its dependencies at the
   * moment it is called.
   */
  private final Provider<GetImageExtractSettingsUseCase> getSettingsUseCaseProvider;

  private final Provider<UpdateImageExtractSettingsUseCase> updateSettingsUseCaseProvider;

  private final Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider;

  private final Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider;

  private final Provider<GetImageExtractAssetListUseCase> getAssetListUseCaseProvider;

  private final Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider;

  public ImageExtractViewModel_Factory(
      Provider<GetImageExtractSettingsUseCase> getSettingsUseCaseProvider,
      Provider<UpdateImageExtractSettingsUseCase> updateSettingsUseCaseProvider,
      Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider,
      Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider,
      Provider<GetImageExtractAssetListUseCase> getAssetListUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
    this.updateSettingsUseCaseProvider = updateSettingsUseCaseProvider;
    this.fetchBackgroundImageUseCaseProvider = fetchBackgroundImageUseCaseProvider;
    this.deleteUnusedBackgroundImageUseCaseProvider = deleteUnusedBackgroundImageUseCaseProvider;
    this.getAssetListUseCaseProvider = getAssetListUseCaseProvider;
    this.listenDeveloperSettingsUseCaseProvider = listenDeveloperSettingsUseCaseProvider;
  }

  @Override
  public ImageExtractViewModel get() {
    // The six providers are read left to right on every call. Each argument has a distinct type,
    // so putting them in an order the constructor does not accept fails to compile rather than
    // mixing up dependencies.
    return newInstance(getSettingsUseCaseProvider.get(), updateSettingsUseCaseProvider.get(), fetchBackgroundImageUseCaseProvider.get(), deleteUnusedBackgroundImageUseCaseProvider.get(), getAssetListUseCaseProvider.get(), listenDeveloperSettingsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. It is the entry point for callers that hold providers
   * and want a factory object.
   */
  public static ImageExtractViewModel_Factory create(
      Provider<GetImageExtractSettingsUseCase> getSettingsUseCaseProvider,
      Provider<UpdateImageExtractSettingsUseCase> updateSettingsUseCaseProvider,
      Provider<FetchBackgroundImageUseCase> fetchBackgroundImageUseCaseProvider,
      Provider<DeleteUnusedBackgroundImageUseCase> deleteUnusedBackgroundImageUseCaseProvider,
      Provider<GetImageExtractAssetListUseCase> getAssetListUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    return new ImageExtractViewModel_Factory(getSettingsUseCaseProvider, updateSettingsUseCaseProvider, fetchBackgroundImageUseCaseProvider, deleteUnusedBackgroundImageUseCaseProvider, getAssetListUseCaseProvider, listenDeveloperSettingsUseCaseProvider);
  }

  /**
   * Constructs directly from already resolved use cases, with no provider lookups. get() routes
   * through this method so both paths build the view model the same way.
   */
  public static ImageExtractViewModel newInstance(GetImageExtractSettingsUseCase getSettingsUseCase,
      UpdateImageExtractSettingsUseCase updateSettingsUseCase,
      FetchBackgroundImageUseCase fetchBackgroundImageUseCase,
      DeleteUnusedBackgroundImageUseCase deleteUnusedBackgroundImageUseCase,
      GetImageExtractAssetListUseCase getAssetListUseCase,
      ListenDeveloperSettingsUseCase listenDeveloperSettingsUseCase) {
    return new ImageExtractViewModel(getSettingsUseCase, updateSettingsUseCase, fetchBackgroundImageUseCase, deleteUnusedBackgroundImageUseCase, getAssetListUseCase, listenDeveloperSettingsUseCase);
  }
}
