/*
 * Supplies the string that the qualifier marks as a HiltViewModelMap key-set entry for
 * FooterViewModel, delegating to KeyModule.provide(). The factory holds no state, so one instance
 * in a lazily loaded holder class serves every create() call.
 */
package com.naver.series.footer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FooterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null key never enters the set.
    return Preconditions.checkNotNullFromProvides(FooterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
