/*
 * Builds CommentTitleVolumeNameMapMapper for Dagger, giving it a CommentTitleVolumeNameMapper.
 * That dependency is obtained from a Provider on each get() call rather than captured at
 * construction.
 */
package com.naver.series.data.mapper.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CommentTitleVolumeNameMapMapper_Factory implements Factory<CommentTitleVolumeNameMapMapper> {
  /**
   * Only stored by the constructor; when get() runs it resolves this Provider, whose own factory
   * simply constructs a CommentTitleVolumeNameMapper with no arguments.
   */
  private final Provider<CommentTitleVolumeNameMapper> commentTitleVolumeNameMapperProvider;

  public CommentTitleVolumeNameMapMapper_Factory(
      Provider<CommentTitleVolumeNameMapper> commentTitleVolumeNameMapperProvider) {
    this.commentTitleVolumeNameMapperProvider = commentTitleVolumeNameMapperProvider;
  }

  @Override
  public CommentTitleVolumeNameMapMapper get() {
    return newInstance(commentTitleVolumeNameMapperProvider.get());
  }

  /**
   * Static path for callers that already hold the dependency; get() calls this after resolving the
   * Provider.
   */
  public static CommentTitleVolumeNameMapMapper newInstance(
      CommentTitleVolumeNameMapper commentTitleVolumeNameMapper) {
    return new CommentTitleVolumeNameMapMapper(commentTitleVolumeNameMapper);
  }
}
