/*
 * Declares the Hilt entry point, installed in ActivityComponent, whose single method injects the
 * fields of a MiniNovelFreeSerialCollectionActivity using that component's bindings.
 */
package com.naver.series.home.collection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MiniNovelFreeSerialCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MiniNovelFreeSerialCollectionActivity_GeneratedInjector {
  void injectMiniNovelFreeSerialCollectionActivity(
      MiniNovelFreeSerialCollectionActivity miniNovelFreeSerialCollectionActivity);
}
