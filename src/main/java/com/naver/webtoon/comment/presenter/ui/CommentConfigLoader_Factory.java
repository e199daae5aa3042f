/*
 * Supplies CommentConfigLoader objects through the loader's no-argument constructor, and get
 * simply delegates to newInstance.
 */
package com.naver.webtoon.comment.presenter.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, so each request yields a fresh loader.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentConfigLoader_Factory implements Factory<CommentConfigLoader> {
  @Override
  public CommentConfigLoader get() {
    return newInstance();
  }

  public static CommentConfigLoader newInstance() {
    return new CommentConfigLoader();
  }

  /**
   * The JVM creates INSTANCE lazily, on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final CommentConfigLoader_Factory INSTANCE = new CommentConfigLoader_Factory();
  }
}
