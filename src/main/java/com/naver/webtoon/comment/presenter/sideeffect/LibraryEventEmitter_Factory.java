/*
 * Supplies LibraryEventEmitter objects to the dependency graph through its no-argument
 * constructor, and both get and newInstance build a new emitter on every call.
 */
package com.naver.webtoon.comment.presenter.sideeffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata, and get never caches, so a single shared
 * emitter depends on whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LibraryEventEmitter_Factory implements Factory<LibraryEventEmitter> {
  @Override
  public LibraryEventEmitter get() {
    return newInstance();
  }

  public static LibraryEventEmitter newInstance() {
    return new LibraryEventEmitter();
  }

  /**
   * The JVM creates INSTANCE only when this nested holder class is first touched, which gives a
   * lazily built, single factory object.
   */
  private static final class InstanceHolder {
    static final LibraryEventEmitter_Factory INSTANCE = new LibraryEventEmitter_Factory();
  }
}
