/*
 * Lifecycle contract for parts whose busy flag and ControlState a StateController reads.
 */
package com.nhn.android.baseapi;

import android.content.Intent;

public interface StateControllable {
   boolean onActivityResult(int requestCode, int resultCode, Intent data);

   boolean isBusy();

   ControlState getState();

   void onPause();

   void onResume();

   void onDestroy();
}
