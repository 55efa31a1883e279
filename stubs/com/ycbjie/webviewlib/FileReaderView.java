package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Plain stand-in for the X5 document reader view (a document renderer, not served): it shows which
 * file it holds, its name and size, instead of rendering it.
 */
public class FileReaderView extends FrameLayout {
  private final TextView label;

  public FileReaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    label = new TextView(context);
    label.setGravity(Gravity.CENTER);
    label.setTextSize(16);
    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void show(String path) {
    File file = new File(path);
    label.setText(file.isFile() ? file.getName() + "\n" + file.length() + " B" : "");
  }

  public void stop() {
    label.setText("");
  }
}
