/*
 * Supplies CommentTitleVolumeNameMapper objects to Dagger. No dependencies are needed, so get()
 * and newInstance() both end in the no-argument constructor.
 */
package com.naver.series.data.mapper.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CommentTitleVolumeNameMapper_Factory implements Factory<CommentTitleVolumeNameMapper> {
  /**
   * Returns a new mapper on each call; the Singleton scope recorded on the class does not make
   * this method reuse an instance.
   */
  @Override
  public CommentTitleVolumeNameMapper get() {
    return newInstance();
  }

  public static CommentTitleVolumeNameMapper newInstance() {
    return new CommentTitleVolumeNameMapper();
  }

  private static final class InstanceHolder {
    static final CommentTitleVolumeNameMapper_Factory INSTANCE = new CommentTitleVolumeNameMapper_Factory();
  }
}
