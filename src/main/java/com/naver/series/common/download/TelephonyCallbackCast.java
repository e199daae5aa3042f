/*
 * Casts any object to TelephonyCallback; a wrong type throws ClassCastException.
 */
package com.naver.series.common.download;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbackCast {
  public static TelephonyCallback cast(Object o) {
    return (TelephonyCallback) o;
  }
}
