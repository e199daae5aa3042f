/*
 * Supplies a String key under the HiltViewModelMap.KeySet qualifier. The key is the value returned
 * by FirstUserRecommendViewModel_HiltModules.KeyModule.provide(), and get() and the static
 * provide() here both return it.
 */
package com.naver.series.recommend.viewholder.firstuser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FirstUserRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory keeps no state, so one instance is shared. The holder class is initialised the
   * first time create() touches it.
   */
  public static FirstUserRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(FirstUserRecommendViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirstUserRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstUserRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
