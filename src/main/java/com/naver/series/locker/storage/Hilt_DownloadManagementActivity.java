/*
 * Connects DownloadManagementActivity to the Hilt activity component. The constructor registers a
 * context-available listener, so inject runs as soon as the activity has a context; inject casts
 * the lazily built component to DownloadManagementActivity_GeneratedInjector. onCreate then links
 * the SavedStateHandleHolder to view-model creation extras, and onDestroy clears it. ViewModel
 * lookups go through Hilt's activity factory, which wraps the default factory.
 */
package com.naver.series.locker.storage;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadManagementActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates and/or returns the cached ComponentManager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // manager, and the second check inside the lock stops two racing threads from each creating
    // one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns a new {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the Application holds a component manager; otherwise the
    // field stays null, which is why onDestroy checks for null before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it is filled with the activity's default
      // view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  Hilt_DownloadManagementActivity() {
    super();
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

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    initSavedStateHandleHolder();
  }

  protected void inject() {
    // The flag makes repeated calls no-ops, so members are injected at most once per instance even
    // if inject is called again.
    if (!injected) {
      injected = true;
      ((DownloadManagementActivity_GeneratedInjector) generatedComponent())
          .injectDownloadManagementActivity(UnsafeCasts.<DownloadManagementActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
