/*
 * Supplies PreviewCommentUiStateMapper instances. The mapper takes no dependencies, so get()
 * simply defers to newInstance().
 */
package com.naver.series.feature.viewer.common.end.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewCommentUiStateMapper_Factory implements Factory<PreviewCommentUiStateMapper> {
  @Override
  public PreviewCommentUiStateMapper get() {
    // A new mapper is returned on every call; nothing is cached in this factory.
    return newInstance();
  }

  public static PreviewCommentUiStateMapper newInstance() {
    return new PreviewCommentUiStateMapper();
  }

  private static final class InstanceHolder {
    static final PreviewCommentUiStateMapper_Factory INSTANCE = new PreviewCommentUiStateMapper_Factory();
  }
}
