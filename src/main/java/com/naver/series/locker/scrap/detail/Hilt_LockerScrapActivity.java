/*
 * Abstract base activity that runs Hilt member injection for LockerScrapActivity as soon as the
 * activity has a context. The constructor registers a context-available listener that calls
 * injectMembers. injectMembers gets the activity component through the lazily built component
 * manager and passes the cast activity to the LockerScrapActivity_GeneratedInjector entry point.
 * The same manager backs generatedComponent, and the default ViewModel factory is wrapped so Hilt
 * view models can be created here.
 */
package com.naver.series.locker.scrap.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LockerScrapActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager call; volatile so the double-checked lock publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to at most once per instance, however often injectMembers is called.
   */
  private boolean injected = false;

  Hilt_LockerScrapActivity() {
    // Registering before onCreate means injected fields are filled by the time a subclass's
    // onCreate runs past super.onCreate.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          injectMembers();
      }
    });
  }

  /**
   * Overridable hook; componentManager calls it only while holding componentLock, and at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  protected void injectMembers() {
    if (!injected) {
      // The flag is set before the injector runs, so a reentrant call during injection does
      // nothing.
      injected = true;
      ((LockerScrapActivity_GeneratedInjector) generatedComponent()).injectLockerScrapActivity(UnsafeCasts.<LockerScrapActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips synchronization once the manager exists, and
    // the second check inside the lock stops two threads from both creating one.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }
}
