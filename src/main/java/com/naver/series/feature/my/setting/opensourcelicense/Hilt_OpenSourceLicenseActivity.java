/*
 * Wires OpenSourceLicenseActivity into Hilt directly on ComponentActivity: a lazily created
 * ActivityComponentManager provides the component that injects fields once, when the
 * context-available listener fires during super.onCreate. After that, onCreate takes a
 * SavedStateHandleHolder from the manager and fills in default creation extras if it lacks them,
 * and onDestroy clears it. The default view-model factory is wrapped so Hilt view models resolve
 * through the component. The constructor is package-private, so only subclasses in this package
 * can extend it.
 */
package com.naver.series.feature.my.setting.opensourcelicense;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OpenSourceLicenseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check keeps later calls fast; the re-check under componentManagerLock ensures
    // only one manager is built even when threads race.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /** Creates a new component manager instance. */
  protected ActivityComponentManager createComponentManager() {
    // Runs at most once per activity, inside the lock in componentManager; an override must return
    // a manager tied to this activity.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Skipped when the application has no Hilt component, leaving the holder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only a holder reporting itself invalid receives this activity's default extras; a valid
      // one is left untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Ensures inject reaches the component only on its first call for this instance.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OpenSourceLicenseActivity_GeneratedInjector) generatedComponent()).injectOpenSourceLicenseActivity(UnsafeCasts.<OpenSourceLicenseActivity>unsafeCast(this));
    }
  }

  /**
   * Registering in the constructor guarantees the listener exists before any context is attached.
   */
  Hilt_OpenSourceLicenseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects dependencies as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Unregistered view-model classes are created by the factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the context listener has already run inject before the holder
    // is read.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where the application lacked a Hilt component and no holder was fetched.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
