/*
 * Creates MyViewModel from four use cases: get asks each provider for an instance and passes all
 * four, in constructor order, to newInstance. MyAutoPassBannerUseCase_Factory and
 * MyCookieUseCase_Factory build two of those inputs, and the push-settings and notification-dot
 * use cases come from their own providers. MyViewModel_HiltModules adds MyViewModel to Hilt's
 * view-model map, so the view model can be requested through the activity's wrapped factory.
 */
package com.naver.series.feature.my;

import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;
import com.naver.series.domain.my.IsNotificationNewDotVisibleUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyViewModel_Factory implements Factory<MyViewModel> {
  private final Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider;

  private final Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider;

  private final Provider<MyCookieUseCase> myCookieUseCaseProvider;

  private final Provider<IsNotificationNewDotVisibleUseCase> isNotificationNewDotVisibleUseCaseProvider;

  public MyViewModel_Factory(
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider,
      Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider,
      Provider<MyCookieUseCase> myCookieUseCaseProvider,
      Provider<IsNotificationNewDotVisibleUseCase> isNotificationNewDotVisibleUseCaseProvider) {
    this.getPushSettingsPreferenceUseCaseProvider = getPushSettingsPreferenceUseCaseProvider;
    this.myAutoPassBannerUseCaseProvider = myAutoPassBannerUseCaseProvider;
    this.myCookieUseCaseProvider = myCookieUseCaseProvider;
    this.isNotificationNewDotVisibleUseCaseProvider = isNotificationNewDotVisibleUseCaseProvider;
  }

  @Override
  public MyViewModel get() {
    // Providers are queried left to right, and each call builds a new view model; reuse across
    // configuration changes is left to the view-model store.
    return newInstance(getPushSettingsPreferenceUseCaseProvider.get(), myAutoPassBannerUseCaseProvider.get(), myCookieUseCaseProvider.get(), isNotificationNewDotVisibleUseCaseProvider.get());
  }

  public static MyViewModel newInstance(
      GetPushSettingsPreferenceUseCase getPushSettingsPreferenceUseCase,
      MyAutoPassBannerUseCase myAutoPassBannerUseCase, MyCookieUseCase myCookieUseCase,
      IsNotificationNewDotVisibleUseCase isNotificationNewDotVisibleUseCase) {
    // Static so that code already holding all four use cases can build the view model without any
    // providers.
    return new MyViewModel(getPushSettingsPreferenceUseCase, myAutoPassBannerUseCase, myCookieUseCase, isNotificationNewDotVisibleUseCase);
  }
}
