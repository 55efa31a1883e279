package com.umeng.analytics;

import android.content.Context;

/** Plain stand-in for Umeng's statistics agent (a statistics service, not served here): records nothing. */
public class MobclickAgent {
  public static void onResume(Context context) {
  }

  public static void onPause(Context context) {
  }
}
