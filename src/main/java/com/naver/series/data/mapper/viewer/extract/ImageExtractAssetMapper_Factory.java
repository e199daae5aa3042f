/*
 * Dagger factory for ImageExtractAssetMapper; the mapper takes no constructor arguments, so get()
 * calls newInstance() and returns a new mapper per request.
 */
package com.naver.series.data.mapper.viewer.extract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageExtractAssetMapper_Factory implements Factory<ImageExtractAssetMapper> {
  @Override
  public ImageExtractAssetMapper get() {
    return newInstance();
  }

  // Returns the single shared factory rather than allocating one per call; this works because the
  // factory has no fields that could differ between callers.
  public static ImageExtractAssetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageExtractAssetMapper newInstance() {
    return new ImageExtractAssetMapper();
  }

  private static final class InstanceHolder {
    private static final ImageExtractAssetMapper_Factory INSTANCE = new ImageExtractAssetMapper_Factory();
  }
}
