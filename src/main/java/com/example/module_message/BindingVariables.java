package com.example.module_message;

/**
 * Binding variable ids used by this module, numbered as in the app's id table. _all at 0 stands
 * for every property of a binding at once.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int mMessageLeftItemViewModel = 4;

  public static final int mMessageRightItemViewModel = 5;

  public static final int messageLeftViewModel = 6;

  public static final int viewModel = 9;
}
