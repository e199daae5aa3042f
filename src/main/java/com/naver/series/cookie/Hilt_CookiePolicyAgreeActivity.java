/*
 * Base activity that connects CookiePolicyAgreeActivity to Hilt on top of NavigationBaseActivity.
 * The constructor registers a listener that injects the activity once as soon as its context is
 * available. An ActivityComponentManager, built on first use under a lock, supplies the component.
 * Between onCreate and onDestroy the activity also holds the manager's SavedStateHandleHolder,
 * filling in its extras when invalid and clearing it on destroy.
 */
package com.naver.series.cookie;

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

public abstract class Hilt_CookiePolicyAgreeActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first null check sees a fully built manager once another thread
   * sets it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second context-available callback or direct inject call does
   * nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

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

  Hilt_CookiePolicyAgreeActivity() {
    // Registered in the constructor so injection happens when the context first becomes available,
    // which is before any use of injected fields later in the lifecycle.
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
    // Runs only when the application holds a component manager. Otherwise the holder stays null,
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default creation extras, so it has the data
      // needed to create saved-state handles.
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

  // Injects this activity once through the generated component.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CookiePolicyAgreeActivity_GeneratedInjector) generatedComponent()).injectCookiePolicyAgreeActivity(UnsafeCasts.<CookiePolicyAgreeActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, so getDefaultViewModelCreationExtras reads the activity as set
    // up by its superclass.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the application check in initSavedStateHandleHolder failed, so it is
    // cleared only when one was obtained.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
