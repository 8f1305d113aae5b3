/*
 * Three int state constants: NONE is 0, PENDING 3 and DONE 9.
 */
package com.example.module_my;

public class StateCodes {

  public static final int NONE = 0;
  public static final int PENDING = 3;
  public static final int DONE = 9;
}
