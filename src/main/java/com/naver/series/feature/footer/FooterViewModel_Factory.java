/*
 * Builds FooterViewModel instances for Dagger. The factory stores a provider of
 * DefaultSharedPreference at construction, and each get call asks that provider for a preference
 * and hands it to the view model constructor through newInstance.
 */
package com.naver.series.feature.footer;

import com.naver.series.core.preference.DefaultSharedPreference;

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
public final class FooterViewModel_Factory implements Factory<FooterViewModel> {
  private final Provider<DefaultSharedPreference> preferenceProvider;

  public FooterViewModel_Factory(Provider<DefaultSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public FooterViewModel get() {
    // The provider is queried on every call, so the binding behind the provider decides whether
    // each view model gets the same preference object or a new one.
    return newInstance(preferenceProvider.get());
  }

  public static FooterViewModel_Factory create(
      Provider<DefaultSharedPreference> preferenceProvider) {
    return new FooterViewModel_Factory(preferenceProvider);
  }

  // Lets a caller that already has a preference build the view model directly, without a provider.
  public static FooterViewModel newInstance(DefaultSharedPreference preference) {
    return new FooterViewModel(preference);
  }
}
