// Stand-in for the Google Mobile Ads SDK's AppOpenAd: no ad service; the ad is a plain full-screen dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
  }

  private FullScreenContentCallback callback;

  // Answers later on the main looper, as a network load would.
  public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      // Decides by the id's pattern alone and contacts no ad service, unlike the SDK, which
      // fetches the ad over the network.
      if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
        loadCallback.onAdLoaded(new AppOpenAd());
      } else {
        loadCallback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id: " + adUnitId));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    if (activity.isFinishing() || activity.isDestroyed()) {
      callback.onAdFailedToShowFullScreenContent(new AdError("The activity is finishing or destroyed"));
      return;
    }
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    TextView word = new TextView(activity);
    word.setText("Ad");
    dialog.setContentView(word);
    dialog.setOnDismissListener(closed -> callback.onAdDismissedFullScreenContent());
    dialog.show();
  }
}
