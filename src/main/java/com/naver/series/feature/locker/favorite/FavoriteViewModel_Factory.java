/*
 * Builds FavoriteViewModel instances from six providers: push-setting, favorite-push, paging and
 * preference use cases, a SavedStateHandle and an adult-certification use case. get pulls one
 * value from each provider and passes them to newInstance, which calls the view model's
 * constructor. Providers are kept instead of their values, so each get may produce a view model
 * with new dependency instances.
 */
package com.naver.series.feature.locker.favorite;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.locker.ChangeFavoritePushUseCase;
import com.naver.series.domain.locker.ListenFavoriteContentsPagingUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  /**
   * The six provider fields are set only in the constructor and never reassigned in this class.
   */
  private Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  private Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider;

  private Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider;

  private Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  /**
   * Parameters arrive in the same order as the view model's constructor, with the SavedStateHandle
   * fifth rather than first.
   */
  public FavoriteViewModel_Factory(
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider,
      Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider,
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.changeFavoritePushUseCaseProvider = changeFavoritePushUseCaseProvider;
    this.listenFavoriteContentsPagingUseCaseProvider = listenFavoriteContentsPagingUseCaseProvider;
    this.getPushSettingsPreferenceUseCaseProvider = getPushSettingsPreferenceUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; passing providers in a different order would wire a use
   * case to the wrong slot wherever the types match, and would not compile where they do not.
   */
  public static FavoriteViewModel_Factory create(
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider,
      Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider,
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    return new FavoriteViewModel_Factory(updatePushSettingUseCaseProvider, changeFavoritePushUseCaseProvider, listenFavoriteContentsPagingUseCaseProvider, getPushSettingsPreferenceUseCaseProvider, savedStateHandleProvider, listenAdultCertUseCaseProvider);
  }

  @Override
  public FavoriteViewModel get() {
    // One get call on each of the six providers per view model, in constructor order.
    return newInstance(updatePushSettingUseCaseProvider.get(), changeFavoritePushUseCaseProvider.get(), listenFavoriteContentsPagingUseCaseProvider.get(), getPushSettingsPreferenceUseCaseProvider.get(), savedStateHandleProvider.get(), listenAdultCertUseCaseProvider.get());
  }

  /**
   * Builds the view model straight from already resolved dependencies, for callers that skip the
   * providers.
   */
  public static FavoriteViewModel newInstance(UpdatePushSettingUseCase updatePushSettingUseCase,
      ChangeFavoritePushUseCase changeFavoritePushUseCase,
      ListenFavoriteContentsPagingUseCase listenFavoriteContentsPagingUseCase,
      GetPushSettingsPreferenceUseCase getPushSettingsPreferenceUseCase,
      SavedStateHandle savedStateHandle, ListenAdultCertUseCase listenAdultCertUseCase) {
    return new FavoriteViewModel(updatePushSettingUseCase, changeFavoritePushUseCase, listenFavoriteContentsPagingUseCase, getPushSettingsPreferenceUseCase, savedStateHandle, listenAdultCertUseCase);
  }
}
