/*
 * viewModel is the id that screens return from initVariableId, so setVariable binds their view
 * model.
 */
package com.galmera.signature;

/**
 * Binding variable ids used by the app module, numbered as in its binder mapper's id table.
 */
public class BR {
  public static final int viewModel = 9;
}
