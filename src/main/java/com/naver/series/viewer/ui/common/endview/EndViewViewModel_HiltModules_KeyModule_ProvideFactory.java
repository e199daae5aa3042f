/*
 * Supplies the string key for EndViewViewModel under the qualifier of Hilt's view model map key
 * set. One shared factory instance sits in a holder class that loads on first use, and get() and
 * provide() both forward to the key module.
 */
package com.naver.series.viewer.ui.common.endview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EndViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here, so it never reaches the map.
    return Preconditions.checkNotNullFromProvides(EndViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EndViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
