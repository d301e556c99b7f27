// Stand-in for Capacitor's CapacitorPlugin annotation: names a plugin for the web layer.
package com.getcapacitor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares only name; Capacitor's annotation also declares permissions and request codes.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CapacitorPlugin {
  String name();
}
