// Stand-in for Capacitor's PluginCall: one call from the web layer, settled through its callback.
package com.getcapacitor;

public class PluginCall {
  public interface Callback {
    void settled(JSObject result, String error);
  }

  private final JSObject options;
  private final Callback callback;

  public PluginCall(JSObject options, Callback callback) {
    this.options = options;
    this.callback = callback;
  }

  public String getString(String key) {
    Object value = options.opt(key);
    return value instanceof String ? (String) value : null;
  }

  public void resolve(JSObject result) {
    callback.settled(result, null);
  }

  public void reject(String error) {
    callback.settled(null, error);
  }
}
