/*
 * Two shared int constants; ALL's value 0 matches the id named "_all" in the binding-id name
 * table.
 */
package com.example.module_contract;

public class BindingConstants {
  public static final int ALL = 0;
  public static final int NINE = 9;

}
