package com.shineyie.android.statistic;

import android.content.Context;

/** Plain stand-in for the maker's statistics library (not served): records nothing. */
public class StatisticManager {
  public static void init(Context context, String channel) {
  }
}
