/*
 * Supplies the String key, qualified as part of Hilt's view-model key set, that stands for
 * ImageExtractViewModel. get and provide both return KeyModule.provide's value after rejecting a
 * null. create always returns one shared instance.
 */
package com.naver.series.viewer.ui.novel.extract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImageExtractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageExtractViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageExtractViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create call. This gives a lazily built single
   * instance whose initialization the JVM class loading makes thread-safe without explicit locks.
   */
  private static final class InstanceHolder {
    private static final ImageExtractViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageExtractViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
