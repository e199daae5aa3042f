/*
 * Dagger members injector for RecentOpenEditActivity. Each of its static helpers writes one
 * dependency straight into a field of the activity: the view model's assisted factory, the login
 * manager or the server time manager.
 */
package com.naver.series.locker.recentread.ui;

import com.naver.series.auth.SLoginManager;
import com.naver.series.common.manager.ServerTimeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentOpenEditActivity_MembersInjector implements MembersInjector<RecentOpenEditActivity> {
  @Override
  public void injectMembers(RecentOpenEditActivity instance) {
  }

  /**
   * The activity's field must be visible to this package, since it is assigned directly.
   */
  public static void injectAssistedFactory(RecentOpenEditActivity instance, RecentOpenEditViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectSLoginManager(RecentOpenEditActivity instance, SLoginManager sLoginManager) {
    instance.sLoginManager = sLoginManager;
  }

  public static void injectServerTimeManager(RecentOpenEditActivity instance, ServerTimeManager serverTimeManager) {
    instance.serverTimeManager = serverTimeManager;
  }
}
