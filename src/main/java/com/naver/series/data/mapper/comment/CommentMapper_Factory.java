/*
 * Creates CommentMapper instances for Dagger. The mapper has no dependencies, so get() only
 * forwards to newInstance().
 */
package com.naver.series.data.mapper.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CommentMapper_Factory implements Factory<CommentMapper> {
  @Override
  public CommentMapper get() {
    return newInstance();
  }

  /**
   * Static no-argument creation path; each invocation constructs a separate CommentMapper.
   */
  public static CommentMapper newInstance() {
    return new CommentMapper();
  }

  private static final class InstanceHolder {
    static final CommentMapper_Factory INSTANCE = new CommentMapper_Factory();
  }
}
