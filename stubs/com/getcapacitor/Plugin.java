// Stand-in for Capacitor's Plugin: the base of a native plugin, tied to the activity of its bridge.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
  Activity activity;

  public Activity getActivity() {
    return activity;
  }

  public Context getContext() {
    return activity;
  }
}
