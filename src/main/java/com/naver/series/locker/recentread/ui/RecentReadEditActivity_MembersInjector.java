/*
 * Fills three fields of RecentReadEditActivity: the edit view model's assisted factory, the login
 * manager and the server time manager. injectMembers resolves each provider and writes its value
 * through one static setter per field. The setters assign the fields directly from another class,
 * so those fields cannot be private in the activity.
 */
package com.naver.series.locker.recentread.ui;

import com.naver.series.auth.SLoginManager;
import com.naver.series.common.manager.ServerTimeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link RecentReadEditActivity}
 */
@QualifierMetadata
@DaggerGenerated
public final class RecentReadEditActivity_MembersInjector implements MembersInjector<RecentReadEditActivity> {
  private final Provider<RecentReadEditViewModel.AssistedFactory> assistedFactoryProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<ServerTimeManager> serverTimeManagerProvider;

  public RecentReadEditActivity_MembersInjector(
      final Provider<RecentReadEditViewModel.AssistedFactory> assistedFactoryProvider,
      final Provider<SLoginManager> loginManagerProvider,
      final Provider<ServerTimeManager> serverTimeManagerProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.serverTimeManagerProvider = serverTimeManagerProvider;
  }

  public static MembersInjector<RecentReadEditActivity> create(
      final Provider<RecentReadEditViewModel.AssistedFactory> assistedFactoryProvider,
      final Provider<SLoginManager> loginManagerProvider,
      final Provider<ServerTimeManager> serverTimeManagerProvider) {
    return new RecentReadEditActivity_MembersInjector(assistedFactoryProvider, loginManagerProvider, serverTimeManagerProvider);
  }

  /**
   * Resolves the providers in field order on each call. Calling it again overwrites every field
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(final RecentReadEditActivity instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectSLoginManager(instance, loginManagerProvider.get());
    injectServerTimeManager(instance, serverTimeManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("com.naver.series.locker.recentread.ui.RecentReadEditActivity.assistedFactory")
  public static void injectAssistedFactory(RecentReadEditActivity instance,
      RecentReadEditViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  @InjectedFieldSignature("com.naver.series.locker.recentread.ui.RecentReadEditActivity.sLoginManager")
  public static void injectSLoginManager(RecentReadEditActivity instance,
      SLoginManager sLoginManager) {
    instance.sLoginManager = sLoginManager;
  }

  @InjectedFieldSignature("com.naver.series.locker.recentread.ui.RecentReadEditActivity.serverTimeManager")
  public static void injectServerTimeManager(RecentReadEditActivity instance,
      ServerTimeManager serverTimeManager) {
    instance.serverTimeManager = serverTimeManager;
  }
}
