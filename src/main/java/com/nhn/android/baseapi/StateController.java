/*
 * Composite StateControllable that forwards lifecycle calls to the StateControllable objects in
 * children and tracks each child's ControlState code. isBusy is true if any child is busy, and
 * onActivityResult reaches every child. onResume sets children not in state 2 to 2 and then
 * resumes them. onPause pauses only children in state 2 and sets them to 3. onDestroy destroys
 * every child, sets each to 5, and empties the list.
 */
package com.nhn.android.baseapi;

import android.content.Intent;

import java.util.Iterator;
import java.util.Vector;

public class StateController implements StateControllable {
   /**
    * Raw Vector of StateControllable; only onDestroy checks it for null.
    */
   protected Vector children;
   ControlState state;

   @Override
   public boolean isBusy() {
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         StateControllable child = (StateControllable)iterator.next();
         // Stops at the first busy child, so the children after it are not asked.
         if (child.isBusy()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public ControlState getState() {
      return this.state;
   }

   @Override
   public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         StateControllable child = (StateControllable)iterator.next();
         child.onActivityResult(requestCode, resultCode, data);
      }

      // Returns false whatever the children return.
      return false;
   }

   @Override
   public void onDestroy() {
      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            StateControllable child = (StateControllable)iterator.next();
            child.onDestroy();
            child.getState().setState(5);
         }

         if (this.children != null) {
            this.children.clear();
         }
      }

   }

   @Override
   public void onPause() {
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         StateControllable child = (StateControllable)iterator.next();
         if (child.getState().hasState(2)) {
            child.onPause();
            child.getState().setState(3);
         }
      }

   }

   @Override
   public void onResume() {
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         StateControllable child = (StateControllable)iterator.next();
         // A child already in state 2 is skipped, so repeated onResume calls resume it only once
         // until onPause moves it to 3.
         if (child != null && !child.getState().hasState(2)) {
            child.getState().setState(2);
            child.onResume();
         }
      }

   }
}
