package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Plain stand-in for Tencent's X5 browser SDK (a browser engine, not served here): there is no X5
 * core to load, so initialisation reports at once that the core is done and the X5 view is not in
 * use (the system WebView is).
 */
public class QbSdk {
  public interface PreInitCallback {
    void onCoreInitFinished();

    void onViewInitFinished(boolean x5Ready);
  }

  public static void initX5Environment(Context context, PreInitCallback callback) {
    if (callback != null) {
      callback.onCoreInitFinished();
      callback.onViewInitFinished(false);
    }
  }
}
