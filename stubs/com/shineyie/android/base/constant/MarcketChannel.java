package com.shineyie.android.base.constant;

/** Plain stand-in for the statistics library's store-channel names (not served). */
public class MarcketChannel {
  public static final String HW = "HW";
}
