/*
 * Connects ContentFileStorageActivity to the Hilt activity component. The constructor registers a
 * context-available listener, so inject runs once a context exists, casting the lazily cached
 * component to ContentFileStorageActivity_GeneratedInjector. onCreate links the
 * SavedStateHandleHolder to view-model creation extras, and onDestroy clears it. The default
 * ViewModel factory is Hilt's activity factory wrapping the superclass one, so view models with
 * injected constructors can be created.
 */
package com.naver.series.locker.storage.volume;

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

public abstract class Hilt_ContentFileStorageActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates and/or returns the cached ComponentManager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field plus a second check under the lock means at most one manager is created,
    // even when two threads call this at once.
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
    // The holder is fetched only when the Application holds a component manager; otherwise it
    // stays null and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the activity's default view-model creation extras before any view
      // model reads them.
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

  Hilt_ContentFileStorageActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor means injection happens when the context becomes available,
    // without each subclass calling inject itself.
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
    // Setting the flag first makes later calls no-ops, so the activity's members are injected at
    // most once.
    if (!injected) {
      injected = true;
      ((ContentFileStorageActivity_GeneratedInjector) generatedComponent())
          .injectContentFileStorageActivity(UnsafeCasts.<ContentFileStorageActivity>unsafeCast(this));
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
