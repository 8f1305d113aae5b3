/*
 * Holds only constants; both contract screens return viewModel from initVariableId as the variable
 * their binding uses.
 */
package com.example.module_contract;

/**
 * Binding variable ids used by this module, numbered as in the app's id table (BindingConstants
 * holds the same ids). _all at 0 stands for every property of a binding at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 9;
}
