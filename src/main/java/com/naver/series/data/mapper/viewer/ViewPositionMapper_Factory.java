/*
 * Dagger factory for ViewPositionMapper. One stateless factory is shared through create(), while
 * get() builds a new mapper each time it is called.
 */
package com.naver.series.data.mapper.viewer;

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
public final class ViewPositionMapper_Factory implements Factory<ViewPositionMapper> {
  @Override
  public ViewPositionMapper get() {
    return newInstance();
  }

  public static ViewPositionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewPositionMapper newInstance() {
    return new ViewPositionMapper();
  }

  // The JVM initializes this field only on first use of the holder class, so the shared factory is
  // created lazily and exactly once.
  private static final class InstanceHolder {
    private static final ViewPositionMapper_Factory INSTANCE = new ViewPositionMapper_Factory();
  }
}
