package in.wellaren.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Register native plugins before super.onCreate() so Capacitor finds the
    // JavaScript plugin names.
    registerPlugin(AppOpenPlugin.class);
    // The bridge built here reads plugins registered before it, so registration must come first.
    super.onCreate(savedInstanceState);
  }
}
