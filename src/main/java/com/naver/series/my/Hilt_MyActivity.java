/*
 * Hooks a NavigationBaseActivity subclass into Hilt. The constructor registers a one-shot
 * injection that fires when a context first becomes available and uses the component from a lazily
 * created, cached ActivityComponentManager. In onCreate, the same manager supplies a
 * SavedStateHandleHolder, which receives the default creation extras if invalid. In onDestroy, the
 * holder is cleared. View-model creation goes through a factory from DefaultViewModelFactories.
 */
package com.naver.series.my;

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

public abstract class Hilt_MyActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  // Generated Component
  private volatile ActivityComponentManager cachedComponentManager;

  /**
   * Synchronizes only the first creation in componentManager, so racing threads end up sharing one
   * manager.
   */
  private final Object componentLock = new Object();

  /**
   * Marked before inject is called and not reset, limiting injection to once per instance.
   */
  private boolean injected = false;

  /**
   * Remains null unless the application is a GeneratedComponentManager; hence the null check in
   * onDestroy.
   */
  private SavedStateHandleHolder viewModelHelper;

  Hilt_MyActivity() {
    // The listener must exist before the context is available, so it is added during construction.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            injectOnContextAvailable();
        }
    });
  }

  private void injectViewModelHelper() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      // An invalid holder is supplied with the activity's default creation extras.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the component manager once, double-checked under componentLock.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Once a manager is stored in the volatile field, this check returns it without locking.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once, the first time a context is available.
   */
  protected void injectOnContextAvailable() {
    if (!injected) {
      injected = true;
      ((MyInjector) generatedComponent()).inject(UnsafeCasts.<MyActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, once the context listener has injected the activity.
    injectViewModelHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where onCreate obtained no holder.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
