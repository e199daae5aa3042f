/*
 * Creates SavedNotificationViewModel objects for Dagger. The view model takes no constructor
 * arguments, so the factory holds no providers and one shared instance serves every caller.
 */
package com.naver.series.my.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedNotificationViewModel_Factory implements Factory<SavedNotificationViewModel> {
  @Override
  public SavedNotificationViewModel get() {
    // A new view model is built on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static SavedNotificationViewModel_Factory create() {
    // The holder class is loaded and its instance built on the first create() call, and every call
    // returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static SavedNotificationViewModel newInstance() {
    return new SavedNotificationViewModel();
  }

  private static final class InstanceHolder {
    private static final SavedNotificationViewModel_Factory INSTANCE = new SavedNotificationViewModel_Factory();
  }
}
