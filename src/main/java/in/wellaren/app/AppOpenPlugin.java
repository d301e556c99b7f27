package in.wellaren.app;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

//
// AppOpenPlugin.java — bridges AdMob App Open Ads (Google's full-screen ad) to
// JavaScript. Registered in MainActivity before super.onCreate() so Capacitor
// finds "KsAppOpen".
//
@CapacitorPlugin(name = "KsAppOpen")
public class AppOpenPlugin extends Plugin {

    private AppOpenAd ad = null;      // preloaded ad, ready to show
    /**
     * Age is measured against this, and an ad older than 4 hours (14,400,000 ms) is fetched again.
     */
    private long loadedAt = 0;        // when it loaded (reused for up to 4 hours)
    private boolean loading = false;  // a load is in progress
    private boolean showing = false;  // a full-screen is on screen right now

    // Build a tiny { key: bool } JSObject to resolve back to JS.
    private JSObject res(String key, boolean value) {
        JSObject o = new JSObject();
        o.put(key, value);
        return o;
    }

    /**
     * load — fetches an App Open ad in the background so show() is instant.
     * Resolves {loaded:true} when an ad is ready; rejects with NO_ID, BUSY or
     * the load error's message.
     */
    @PluginMethod
    public void load(PluginCall call) {
        String adId = call.getString("adId");
        if (adId == null || adId.isEmpty()) {
            call.reject("NO_ID");
            return;
        }

        // A usable ad already loaded within the last 4 hours — no need to fetch again.
        if (ad != null && (System.currentTimeMillis() - loadedAt) < 4 * 60 * 60 * 1000L) {
            call.resolve(res("loaded", true));
            return;
        }
        if (loading) {
            call.reject("BUSY");
            return;
        }
        // Set before posting so a second load arriving meanwhile is rejected BUSY. Every exit path
        // below clears it, or loads would stay BUSY forever.
        loading = true;

        // Load and show both run on the UI thread, where the ad SDK expects them.
        getActivity().runOnUiThread(() -> {
            try {
                AppOpenAd.load(getContext(), adId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd loaded) {
                        ad = loaded;
                        loadedAt = System.currentTimeMillis();
                        loading = false;
                        call.resolve(res("loaded", true));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError err) {
                        loading = false;
                        call.reject(err.getMessage());
                    }
                });
            } catch (Exception e) {
                loading = false;
                // String.valueOf keeps the reject message non-null when the exception carries
                // none.
                call.reject(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * show — displays the preloaded ad if one is ready.
     * Resolves {shown:false} (no reject) when there is no ad or it fails to show.
     */
    @PluginMethod
    public void show(PluginCall call) {
        // A missing ad or one already on screen resolves false rather than rejecting, so JS need
        // not catch.
        if (ad == null || showing) {
            call.resolve(res("shown", false));
            return;
        }

        getActivity().runOnUiThread(() -> {
            final AppOpenAd current = ad;
            if (current == null) {  // an earlier show's task took it
                call.resolve(res("shown", false));
                return;
            }
            // Clearing it here also makes the next load fetch a fresh ad.
            ad = null;          // take the ad so it is shown only once
            showing = true;

            // The callback is attached before show() so no dismiss or failure event is missed.
            current.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    showing = false;
                    // The promise settles only after the user closes the ad.
                    call.resolve(res("shown", true));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError err) {
                    showing = false;
                    call.resolve(res("shown", false));
                }
            });

            try {
                current.show(getActivity());
            } catch (Exception e) {
                showing = false;
                call.resolve(res("shown", false));
            }
        });
    }
}
