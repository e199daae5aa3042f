/*
 * Base class for NonSerialContentsActivity that performs Hilt field injection. The constructor
 * registers a context-available listener, which calls injectIfNecessary. That method casts the
 * component, built on first demand, to NonSerialContentsActivity_GeneratedInjector and injects the
 * subclass once. The default ViewModel factory is wrapped so Hilt view models resolve from this
 * activity.
 */
package com.naver.series.nonserial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.common.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NonSerialContentsActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked first check in componentManager sees a fully assigned manager written
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if the listener fires again; it is set before the inject call, so a
   * throwing injection still leaves it true.
   */
  private boolean injected = false;

  Hilt_NonSerialContentsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock keeps two threads that both saw null from each
        // building a manager.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((NonSerialContentsActivity_GeneratedInjector) generatedComponent()).injectNonSerialContentsActivity(UnsafeCasts.<NonSerialContentsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along as the fallback for view models Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
