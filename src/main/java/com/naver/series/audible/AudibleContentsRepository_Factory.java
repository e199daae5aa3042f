/*
 * Supplies AudibleContentsRepository objects through Dagger's Factory interface: create hands back
 * one shared factory, while get builds a new repository on every call.
 */
package com.naver.series.audible;

import dagger.internal.Factory;

public final class AudibleContentsRepository_Factory implements Factory<AudibleContentsRepository> {
  @Override
  public AudibleContentsRepository get() {
    return newInstance();
  }

  public static AudibleContentsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudibleContentsRepository newInstance() {
    return new AudibleContentsRepository();
  }

  /**
   * The JVM builds INSTANCE only when create first touches this holder, and class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AudibleContentsRepository_Factory INSTANCE = new AudibleContentsRepository_Factory();
  }
}
