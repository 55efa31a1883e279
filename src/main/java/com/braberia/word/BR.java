/*
 * Integer ids 0 to 7 for bindable variables, compared in setVariable and mapped back to their
 * names by DataBinderMapperImpl.
 */
package com.braberia.word;

public class BR {
  public static final int _all = 0;

  public static final int amountItem = 1;

  public static final int content = 2;

  public static final int docData = 3;

  public static final int imageRes = 4;

  public static final int itemData = 5;

  public static final int splash = 6;

  public static final int videoItem = 7;
}
