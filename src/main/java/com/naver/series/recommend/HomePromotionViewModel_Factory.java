/*
 * Creates HomePromotionViewModel instances for Dagger from a push setting repository provider and
 * a preference provider. The constructor stores both providers; get resolves them and passes
 * repository then preference to newInstance, which invokes the view model constructor. The static
 * create wraps given providers in a new factory, and newInstance serves callers that already hold
 * both values.
 */
package com.naver.series.recommend;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.data.repository.alarm.PushSettingRepository;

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
public final class HomePromotionViewModel_Factory implements Factory<HomePromotionViewModel> {
  private final Provider<PushSettingRepository> repositoryProvider;

  private final Provider<SeriesPreference> preferenceProvider;

  public HomePromotionViewModel_Factory(Provider<PushSettingRepository> repositoryProvider,
      Provider<SeriesPreference> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public HomePromotionViewModel get() {
    // Each call resolves the providers again and builds a new view model; whether dependencies are
    // shared depends on the providers' scoping.
    return newInstance(repositoryProvider.get(), preferenceProvider.get());
  }

  public static HomePromotionViewModel_Factory create(
      Provider<PushSettingRepository> repositoryProvider,
      Provider<SeriesPreference> preferenceProvider) {
    return new HomePromotionViewModel_Factory(repositoryProvider, preferenceProvider);
  }

  public static HomePromotionViewModel newInstance(PushSettingRepository repository,
      SeriesPreference preference) {
    return new HomePromotionViewModel(repository, preference);
  }
}
