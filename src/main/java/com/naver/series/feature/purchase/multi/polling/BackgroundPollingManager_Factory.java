/*
 * Builds BackgroundPollingManager instances for Dagger by keeping one Provider for each
 * constructor dependency and resolving all of them on every get() call. The static create method
 * wraps the five providers in a factory. get pulls one value from each provider, and newInstance
 * makes the single constructor call, so both paths build the manager the same way. The factory
 * caches nothing itself, so whether repeated get calls share dependencies depends only on the
 * providers passed in.
 */
package com.naver.series.feature.purchase.multi.polling;

import android.content.Context;

import com.naver.series.core.database.end.MultiPurchaseCheckoutDao;
import com.naver.series.core.notification.NotificationManagerHelper;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BackgroundPollingManager_Factory implements Factory<BackgroundPollingManager> {
  /**
   * The qualifier named in the class annotations is the application-context qualifier, and Context
   * is the only dependency type here it can apply to.
   */
  private Provider<Context> contextProvider;

  private Provider<CheckoutProcess> checkoutProcessProvider;

  private Provider<SeriesLoginManager> loginManagerProvider;

  private Provider<MultiPurchaseCheckoutDao> checkoutDaoProvider;

  private Provider<NotificationManagerHelper> notificationHelperProvider;

  public BackgroundPollingManager_Factory(Provider<Context> contextProvider,
      Provider<CheckoutProcess> checkoutProcessProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<MultiPurchaseCheckoutDao> checkoutDaoProvider,
      Provider<NotificationManagerHelper> notificationHelperProvider) {
    this.contextProvider = contextProvider;
    this.checkoutProcessProvider = checkoutProcessProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.checkoutDaoProvider = checkoutDaoProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static BackgroundPollingManager_Factory create(Provider<Context> contextProvider,
      Provider<CheckoutProcess> checkoutProcessProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<MultiPurchaseCheckoutDao> checkoutDaoProvider,
      Provider<NotificationManagerHelper> notificationHelperProvider) {
    // Providers are stored, not resolved, so no dependency is created until get is called.
    return new BackgroundPollingManager_Factory(contextProvider, checkoutProcessProvider, loginManagerProvider, checkoutDaoProvider, notificationHelperProvider);
  }

  @Override
  public BackgroundPollingManager get() {
    // Each provider is read once per call, in constructor parameter order, so a provider that
    // hands out new objects gives every manager its own dependencies.
    return newInstance(contextProvider.get(), checkoutProcessProvider.get(), loginManagerProvider.get(), checkoutDaoProvider.get(), notificationHelperProvider.get());
  }

  /**
   * Builds the manager from dependencies that are already resolved, bypassing the providers
   * entirely.
   */
  public static BackgroundPollingManager newInstance(Context context,
      CheckoutProcess checkoutProcess, SeriesLoginManager loginManager,
      MultiPurchaseCheckoutDao checkoutDao, NotificationManagerHelper notificationHelper) {
    return new BackgroundPollingManager(context, checkoutProcess, loginManager, checkoutDao, notificationHelper);
  }
}
