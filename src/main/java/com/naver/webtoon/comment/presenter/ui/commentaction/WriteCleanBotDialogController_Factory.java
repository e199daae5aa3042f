/*
 * Supplies WriteCleanBotDialogController objects through the controller's no-argument constructor,
 * and get builds a new one on every call.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata, and get itself never caches, so sharing one
 * controller depends on the holder of this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WriteCleanBotDialogController_Factory implements Factory<WriteCleanBotDialogController> {
  @Override
  public WriteCleanBotDialogController get() {
    return newInstance();
  }

  public static WriteCleanBotDialogController newInstance() {
    return new WriteCleanBotDialogController();
  }

  /**
   * The JVM creates INSTANCE lazily, on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final WriteCleanBotDialogController_Factory INSTANCE = new WriteCleanBotDialogController_Factory();
  }
}
