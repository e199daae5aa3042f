/*
 * Connects SavedNotificationActivity to Hilt. The constructor registers a listener that injects
 * the fields once a context is available. componentManager lazily builds one
 * ActivityComponentManager, which supplies both the component used for injection and a
 * SavedStateHandleHolder. In onCreate the holder is fetched and, if invalid, given the default
 * creation extras. onDestroy clears it, and ViewModel creation goes through Hilt's factory.
 */
package com.naver.series.feature.savednotification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SavedNotificationActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate, and it stays null when the application is not a component manager.
   * onDestroy checks for that case.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, paired with the lock below, so the double-checked creation publishes one fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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

  Hilt_SavedNotificationActivity() {
    // Registered in the constructor, before any lifecycle callback, so the listener is in place
    // when the context becomes available.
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

  private void initSavedStateHandleHolder() {
    // The holder is taken from the component manager only when the application provides Hilt
    // components.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default creation extras before any ViewModel
      // needs them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SavedNotificationActivity_GeneratedInjector) generatedComponent()).injectSavedNotificationActivity(UnsafeCasts.<SavedNotificationActivity>unsafeCast(this));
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
      // Releases the holder's state when the activity is destroyed. The null check covers the case
      // where no holder was set up.
      savedStateHandleHolder.clear();
    }
  }
}
