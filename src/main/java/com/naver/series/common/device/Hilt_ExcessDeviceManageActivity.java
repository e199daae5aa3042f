/*
 * Hooks ExcessDeviceManageActivity into Hilt. A listener added in the constructor calls inject()
 * when the context becomes available. inject() casts the activity component, created lazily on
 * first use, to the entry point that fills the activity's fields. onCreate attaches the
 * saved-state handle holder after the superclass runs, and onDestroy clears it.
 */
package com.naver.series.common.device;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExcessDeviceManageActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that skips the lock in componentManager() still sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so repeated listener calls do nothing.
   */
  private boolean injected = false;

  Hilt_ExcessDeviceManageActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking keeps the lock off the common path once the manager exists, while still
   * creating only one manager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(Hilt_ExcessDeviceManageActivity.this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Runs only when the application is a Hilt component manager; otherwise the holder stays null
   * and onDestroy skips it. An invalid holder is given this activity's default view model creation
   * extras.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The unchecked cast relies on this object being an ExcessDeviceManageActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExcessDeviceManageActivity_GeneratedInjector) generatedComponent()).injectExcessDeviceManageActivity(UnsafeCasts.<ExcessDeviceManageActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
