/*
 * Creates FooterViewModel for Dagger from a DefaultSharedPreference provider. get reads the
 * provider and builds a new view model on every call, and the empty scope metadata means no
 * instance is reused at this level.
 */
package com.naver.series.common.ui.footer;

import com.naver.series.core.preference.DefaultSharedPreference;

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
    "KotlinInternalInJava",
    "cast"
})
public final class FooterViewModel_Factory implements Factory<FooterViewModel> {
  private final Provider<DefaultSharedPreference> preferenceProvider;

  public FooterViewModel_Factory(Provider<DefaultSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public FooterViewModel get() {
    return newInstance(preferenceProvider.get());
  }

  // Builds the view model directly from a preference the caller has already resolved.
  public static FooterViewModel newInstance(DefaultSharedPreference preference) {
    return new FooterViewModel(preference);
  }
}
