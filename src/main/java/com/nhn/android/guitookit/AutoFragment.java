/*
 * Fragment that forwards its pause, resume and destroy callbacks to an optional StateController
 * and sets its ControlState to 0 when its view is created; the view itself comes unchanged from
 * the base Fragment.
 */
package com.nhn.android.guitookit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nhn.android.baseapi.ControlState;
import com.nhn.android.baseapi.StateController;

public class AutoFragment extends Fragment {
    boolean stateReady = false;
    /**
     * Starts at -1 and holds that value until onCreateView first runs and sets it to 0.
     */
    ControlState controlState = new ControlState(-1);
    /**
     * Null unless a subclass assigns one; each lifecycle hook checks it before forwarding the
     * call.
     */
    protected StateController stateController = null;

    public void onDestroy() {
        if (this.stateController != null) {
            this.stateController.onDestroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        if (this.stateController != null) {
            this.stateController.onPause();
        }
    }

    public void onResume() {
        super.onResume();
        if (this.stateController != null) {
            this.stateController.onResume();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.controlState.setState(0);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
