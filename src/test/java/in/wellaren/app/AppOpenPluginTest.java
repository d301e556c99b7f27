/*
 * Robolectric tests that drive the KsAppOpen plugin through MainActivity's stubbed Capacitor
 * bridge, the way the web layer would. The stub ad loads answer on the main looper, and ads appear
 * as dialogs. Each test launches the activity fresh and makes calls through call(). It then runs
 * idle() to flush posted main-looper tasks, so pending loads and dismissals can settle. A result
 * read before idle() may still be "pending".
 */
package in.wellaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenPluginTest {
  private static final String AD_ID = "ca-app-pub-3940256099942544/9257395921";
  private MainActivity activity;

  // Starts the app as the launcher does, from the intent that PackageManager resolves for it.
  @Before
  public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<?> launched = Class.forName(intent.getComponent().getClassName());
    // setup() runs create, start and resume, so BridgeActivity.onCreate has built the plugins
    // before the first call. The cast throws if the launcher entry is not a MainActivity.
    activity = (MainActivity) Robolectric.buildActivity(launched.asSubclass(Activity.class), intent).setup().get();
  }

  // Calls the plugin through the bridge as the web layer does; [0] becomes what the promise gets.
  private String[] call(String plugin, String method, String adId) throws Exception {
    // A one-element array lets the lambda record the outcome. It stays "pending" until resolve or
    // reject runs, which may only happen during a later idle().
    String[] settled = {"pending"};
    JSObject options = new JSObject();
    options.put("adId", adId);
    // A resolved result becomes its JSON text, for example {"loaded":true}. A rejection becomes
    // "rejected " plus the error.
    activity.callPluginMethod(plugin, method, new PluginCall(options, (result, error) -> settled[0] = error == null ? result.toString() : "rejected " + error));
    return settled;
  }

  private static void idle() {
    // Runs every task already posted to the main looper, which is where the stub's load answers
    // and the dialog dismiss callbacks land.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startRegistersKsAppOpenOnTheBridge() throws Exception {
    // With no ad loaded, show resolves {"shown":false} at once instead of rejecting. The bridge
    // rejects an unknown plugin name.
    assertEquals("{\"shown\":false}", call("KsAppOpen", "show", null)[0]);
    assertTrue(call("KsMissing", "show", null)[0].startsWith("rejected"));
  }

  @Test
  public void loadPreloadsOneAdAtATime() throws Exception {
    // An empty or null id is rejected with NO_ID at once, without waiting for the looper.
    assertEquals("rejected NO_ID", call("KsAppOpen", "load", "")[0]);
    assertEquals("rejected NO_ID", call("KsAppOpen", "load", null)[0]);
    // "ad-7" fails the stub's id pattern, so after idle() the rejection text ends with the id.
    String[] malformed = call("KsAppOpen", "load", "ad-7");
    idle();
    assertTrue(malformed[0], malformed[0].matches("rejected .*ad-7"));
    String[] first = call("KsAppOpen", "load", AD_ID);
    // A second load while the first is pending is rejected BUSY, and the first stays unsettled
    // until idle().
    assertEquals("rejected BUSY", call("KsAppOpen", "load", AD_ID)[0]);
    assertEquals("pending", first[0]);
    idle();
    assertEquals("{\"loaded\":true}", first[0]);
    // While an ad is held, load resolves {"loaded":true} at once.
    assertEquals("{\"loaded\":true}", call("KsAppOpen", "load", AD_ID)[0]);
  }

  @Test
  public void showDisplaysTheAdOnceAndSettlesWhenClosed() throws Exception {
    call("KsAppOpen", "load", AD_ID);
    idle();
    String[] shown = call("KsAppOpen", "show", null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The ad is consumed by the first show, so a second show resolves false while the dialog is
    // still open.
    assertEquals("{\"shown\":false}", call("KsAppOpen", "show", null)[0]);
    assertEquals("pending", shown[0]);
    dialog.dismiss();
    idle();
    // Only dismissing the dialog settles the first show as shown.
    assertEquals("{\"shown\":true}", shown[0]);
    assertEquals("{\"shown\":false}", call("KsAppOpen", "show", null)[0]);
    call("KsAppOpen", "load", AD_ID);
    idle();
    // The web layer calls from its own thread: both shows pass the check before a UI task runs.
    ExecutorService web = Executors.newSingleThreadExecutor();
    // Both calls run on the executor thread before idle(); only the first may show, so the second
    // resolves false.
    String[][] twice = web.submit(() -> new String[][] {call("KsAppOpen", "show", null), call("KsAppOpen", "show", null)}).get();
    web.shutdown();
    idle();
    assertEquals("{\"shown\":false}", twice[1][0]);
    ShadowDialog.getLatestDialog().dismiss();
    call("KsAppOpen", "load", AD_ID);
    idle();
    // Once the activity is finishing, show still resolves false even with an ad loaded.
    activity.finish();
    assertEquals("{\"shown\":false}", call("KsAppOpen", "show", null)[0]);
  }
}
