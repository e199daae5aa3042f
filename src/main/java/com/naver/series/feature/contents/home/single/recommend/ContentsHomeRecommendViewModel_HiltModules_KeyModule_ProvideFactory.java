/*
 * Supplies the key-set marker for ContentsHomeRecommendViewModel. get boxes the result of provide,
 * which forwards to KeyModule.provide and so is always true.
 */
package com.naver.series.feature.contents.home.single.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentsHomeRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing true through Boolean.valueOf yields the shared Boolean.TRUE object on every call.
    return provide();
  }

  public static boolean provide() {
    return ContentsHomeRecommendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the single INSTANCE is created on the first access to InstanceHolder, and
   * the JVM's class initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    static final ContentsHomeRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentsHomeRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
