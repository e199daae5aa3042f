/*
 * Supplies the string key under which PurchaseHistoryVolumesViewModel is listed in Hilt's
 * view-model key set, as the qualifier metadata marks. The factory holds no state, so create
 * returns one shared instance.
 */
package com.naver.series.my.purchase.volumes;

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
    "rawtypes"
})
public final class PurchaseHistoryVolumesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseHistoryVolumesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails Dagger's not-null check here instead of reaching the key
    // set.
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryVolumesViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the JVM builds INSTANCE only when create first touches this class, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final PurchaseHistoryVolumesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseHistoryVolumesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
