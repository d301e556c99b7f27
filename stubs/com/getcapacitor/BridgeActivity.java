// Stand-in for Capacitor's BridgeActivity: creates the registered plugins and carries the web layer's calls to them.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeActivity extends Activity {
  private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
  private final Map<String, Plugin> plugins = new HashMap<>();

  public void registerPlugin(Class<? extends Plugin> pluginClass) {
    pluginClasses.add(pluginClass);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (Class<? extends Plugin> pluginClass : pluginClasses) {
      try {
        Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
        plugin.activity = this;
        plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public void callPluginMethod(String pluginName, String methodName, PluginCall call) {
    Plugin plugin = plugins.get(pluginName);
    for (Method method : plugin == null ? new Method[0] : plugin.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(PluginMethod.class)) {
        try {
          // Invokes the method at once on the caller's thread; Capacitor's bridge instead queues
          // plugin calls on its own background thread.
          method.invoke(plugin, call);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
        return;
      }
    }
    call.reject((plugin == null ? "Plugin " + pluginName : "Method " + pluginName + "." + methodName) + " not found");
  }
}
