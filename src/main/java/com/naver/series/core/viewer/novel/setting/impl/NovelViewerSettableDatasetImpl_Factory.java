/*
 * Dagger Factory for NovelViewerSettableDatasetImpl, which takes no dependencies, so get() just
 * builds one through newInstance. The Singleton scope metadata tells the component to hold a
 * single instance. This factory itself does not cache, and each get() call constructs another.
 */
package com.naver.series.core.viewer.novel.setting.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelViewerSettableDatasetImpl_Factory implements Factory<NovelViewerSettableDatasetImpl> {
  @Override
  public NovelViewerSettableDatasetImpl get() {
    return newInstance();
  }

  public static NovelViewerSettableDatasetImpl newInstance() {
    return new NovelViewerSettableDatasetImpl();
  }

  private static final class InstanceHolder {
    static final NovelViewerSettableDatasetImpl_Factory INSTANCE = new NovelViewerSettableDatasetImpl_Factory();
  }
}
