package com.naver.series.feature.locker;

/**
 * Binding variable ids. Each name is fixed to one int, and setVariable calls pass that int.
 */
public class BR {
  public static final int editMode;

  public static final int item;

  public static final int viewModel;

  static {
    editMode = 8;
    item = 14;
    viewModel = 19;
  }
}
