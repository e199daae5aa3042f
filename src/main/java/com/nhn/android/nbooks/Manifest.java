/*
 * Holds the app's custom permission names as string constants.
 */
package com.nhn.android.nbooks;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.nhn.android.nbooks.permission.C2D_MESSAGE";
    public static final java.lang.String NNI_MESSAGE="com.nhn.android.nbooks.permission.NNI_MESSAGE";
  }
}
