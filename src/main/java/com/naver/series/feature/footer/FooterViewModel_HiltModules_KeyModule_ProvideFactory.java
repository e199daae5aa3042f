/*
 * Supplies the string key that the KeySet qualifier ties FooterViewModel to in Hilt's view-model
 * map. The key comes from FooterViewModel_HiltModules.KeyModule.provide and is checked for null
 * before being returned.
 */
package com.naver.series.feature.footer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FooterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance serves every caller. The nested holder class is
    // initialized on first access, so the instance is created on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module returns null, so get never yields a null
    // key.
    return Preconditions.checkNotNullFromProvides(FooterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
