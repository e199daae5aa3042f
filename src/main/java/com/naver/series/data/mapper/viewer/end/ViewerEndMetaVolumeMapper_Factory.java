/*
 * Creates ViewerEndMetaVolumeMapper, which needs no dependencies, so get simply delegates to
 * newInstance and returns a new object each time.
 */
package com.naver.series.data.mapper.viewer.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerEndMetaVolumeMapper_Factory implements Factory<ViewerEndMetaVolumeMapper> {
  @Override
  public ViewerEndMetaVolumeMapper get() {
    return newInstance();
  }

  public static ViewerEndMetaVolumeMapper newInstance() {
    return new ViewerEndMetaVolumeMapper();
  }

  // The nested holder class lets the JVM create the shared factory lazily on first access, with
  // class initialisation making that creation thread-safe.
  private static final class InstanceHolder {
    static final ViewerEndMetaVolumeMapper_Factory INSTANCE = new ViewerEndMetaVolumeMapper_Factory();
  }
}
