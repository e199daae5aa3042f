/*
 * Mutable holder of an integer state code, an index that defaults to -1, and a payload object.
 */
package com.nhn.android.baseapi;

public class ControlState {
   public int state;
   public int index = -1;
   public Object payload = null;

   public ControlState(int state) {
      this.state = state;
   }

   public boolean hasState(int state) {
      return this.state == state;
   }

   public void setState(int state) {
      this.state = state;
   }
}
