/*
 * Holds integer ids for data-binding variable names; they are assigned once in the static block
 * and then read as constants.
 */
package com.naver.series.feature.locker;

public class BR {
  public static final int checked;

  public static final int editMode;

  public static final int editable;

  public static final int item;

  public static final int viewModel;

  public static final int viewerScrap;

  static {
    checked = 2;
    editMode = 8;
    editable = 9;
    item = 14;
    viewModel = 19;
    viewerScrap = 20;
  }
}
