// Stand-in for Capacitor's PluginMethod annotation: marks a plugin method the web layer may call.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares no elements; Capacitor's PluginMethod also has a returnType element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {}
