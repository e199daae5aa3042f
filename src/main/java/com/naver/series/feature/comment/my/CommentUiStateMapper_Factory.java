/*
 * Supplies Dagger with CommentUiStateMapper objects: the mapper has a no-argument constructor, so
 * get simply calls newInstance, which calls that constructor. The scope metadata marks the binding
 * as Singleton-scoped.
 */
package com.naver.series.feature.comment.my;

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
public final class CommentUiStateMapper_Factory implements Factory<CommentUiStateMapper> {
  @Override
  public CommentUiStateMapper get() {
    return newInstance();
  }

  public static CommentUiStateMapper newInstance() {
    return new CommentUiStateMapper();
  }

  private static final class InstanceHolder {
    static final CommentUiStateMapper_Factory INSTANCE = new CommentUiStateMapper_Factory();
  }
}
