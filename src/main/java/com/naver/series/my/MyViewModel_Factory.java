/*
 * Assembles a MyViewModel from five dependencies: a push-settings use case, the auto-pass banner
 * and status use cases, the cookie use case and a saved-notification DAO. The factory holds one
 * provider per dependency. get asks each provider in turn and passes the results to newInstance,
 * which calls the view-model constructor with them in the same fixed order.
 */
package com.naver.series.my;

import com.naver.series.repository.database.notification.SavedNotificationDataDao;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyViewModel_Factory implements Factory<MyViewModel> {
  // The five provider fields follow the constructor's parameter order. Each slot has a distinct
  // type, so a mismatch between get and the constructor fails to compile rather than passing a
  // wrong dependency.
  private final Provider<GetPushSettingsPreferenceUseCase> getPushSettingsUseCaseProvider;

  private final Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider;

  private final Provider<MyAutoPassStatusUseCase> myAutoPassStatusUseCaseProvider;

  private final Provider<MyCookieUseCase> myCookieUseCaseProvider;

  private final Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  public MyViewModel_Factory(Provider<GetPushSettingsPreferenceUseCase> getPushSettingsUseCaseProvider,
      Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider,
      Provider<MyAutoPassStatusUseCase> myAutoPassStatusUseCaseProvider,
      Provider<MyCookieUseCase> myCookieUseCaseProvider,
      Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider) {
    this.getPushSettingsUseCaseProvider = getPushSettingsUseCaseProvider;
    this.myAutoPassBannerUseCaseProvider = myAutoPassBannerUseCaseProvider;
    this.myAutoPassStatusUseCaseProvider = myAutoPassStatusUseCaseProvider;
    this.myCookieUseCaseProvider = myCookieUseCaseProvider;
    this.savedNotificationDataDaoProvider = savedNotificationDataDaoProvider;
  }

  @Override
  public MyViewModel get() {
    // Java evaluates the arguments left to right, so the push-settings dependency is resolved
    // first and the DAO last. Every get builds a fresh view model with freshly requested
    // dependencies.
    return newInstance(getPushSettingsUseCaseProvider.get(), myAutoPassBannerUseCaseProvider.get(), myAutoPassStatusUseCaseProvider.get(), myCookieUseCaseProvider.get(), savedNotificationDataDaoProvider.get());
  }

  public static MyViewModel_Factory create(
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsUseCaseProvider,
      Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider,
      Provider<MyAutoPassStatusUseCase> myAutoPassStatusUseCaseProvider,
      Provider<MyCookieUseCase> myCookieUseCaseProvider,
      Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider) {
    return new MyViewModel_Factory(getPushSettingsUseCaseProvider, myAutoPassBannerUseCaseProvider, myAutoPassStatusUseCaseProvider, myCookieUseCaseProvider, savedNotificationDataDaoProvider);
  }

  // The argument order here must match the MyViewModel constructor exactly.
  public static MyViewModel newInstance(GetPushSettingsPreferenceUseCase gpspuc,
      MyAutoPassBannerUseCase mapbuc, MyAutoPassStatusUseCase mapsuc, MyCookieUseCase mcuc,
      SavedNotificationDataDao SavedNotificationDataDao) {
    return new MyViewModel(gpspuc, mapbuc, mapsuc, mcuc, SavedNotificationDataDao);
  }
}
