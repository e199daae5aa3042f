/*
 * Base activity for TicketCancelActivity that ties dependency injection to the activity lifecycle.
 * The constructor registers a context-available listener that calls inject(). inject() casts the
 * component from componentManager() to TicketCancelActivity_GeneratedInjector and injects this
 * instance once. The component manager is created lazily and shared across threads through a
 * volatile field guarded by a lock. onCreate attaches the SavedStateHandleHolder and fills its
 * extras when it is invalid, and onDestroy clears it.
 */
package com.naver.series.feature.ticket;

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

public abstract class Hilt_TicketCancelActivity extends NavigationBaseActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_TicketCancelActivity() {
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
    // A holder is fetched only when the application holds a component manager. Otherwise the field
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Use a double-check so that we don't try to lock if already created
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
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
    // Passes super's factory to DefaultViewModelFactories.getActivityFactory and returns the
    // factory it builds, so ViewModels for this activity go through that wrapper.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The injected flag turns repeat calls into no-ops, so member injection runs at most once per
    // instance even if the listener fires again.
    if (!injected) {
      injected = true;
      ((TicketCancelActivity_GeneratedInjector) generatedComponent()).injectTicketCancelActivity(UnsafeCasts.<TicketCancelActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the holder is set up on an activity that has finished its base
    // creation.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because
    // initSavedStateHandleHolder then never assigns the field.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
