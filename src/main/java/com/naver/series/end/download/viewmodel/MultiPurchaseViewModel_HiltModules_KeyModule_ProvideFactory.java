/*
 * Supplies the string key that marks MultiPurchaseViewModel in Hilt's view-model key set, taking
 * it from MultiPurchaseViewModel_HiltModules.KeyModule.provide and throwing if that value is null.
 */
package com.naver.series.end.download.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultiPurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single factory instance is created only when create first loads this class,
   * and class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
