/*
 * Supplies ImageExtractAssetMapper objects through dagger's Factory interface: get() delegates to
 * the static newInstance(), which calls the no-argument constructor, so each call builds a new
 * mapper.
 */
package com.naver.series.data.mapper.viewer.novel.extract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageExtractAssetMapper_Factory implements Factory<ImageExtractAssetMapper> {
  @Override
  public ImageExtractAssetMapper get() {
    return newInstance();
  }

  public static ImageExtractAssetMapper newInstance() {
    return new ImageExtractAssetMapper();
  }

  /**
   * Holds one factory object, created on first access to this nested class by the JVM's lazy class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final ImageExtractAssetMapper_Factory INSTANCE = new ImageExtractAssetMapper_Factory();
  }
}
