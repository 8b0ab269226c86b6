// Replacement for the library com.kobakei.ratethisapp, which no registry serves, written from the
// app's calls. It keeps the first launch's date and a launch count in SharedPreferences and asks
// for a rating once enough days and launches have passed, until the user rates or declines.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static Config config = new Config();
    private static Callback callback;

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("first_launch")) {
            editor.putLong("first_launch", System.currentTimeMillis());
        }
        editor.putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = prefs(context);
        long days = (System.currentTimeMillis() - prefs.getLong("first_launch", 0)) / DAY_MILLIS;
        if (prefs.getBoolean("answered", false) || days < config.installDays
                || prefs.getInt("launches", 0) < config.launchTimes) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    prefs.edit().putBoolean("answered", true).apply();
                    // Callbacks are called with no null check, unlike the library, which skips a
                    // missing callback.
                    callback.onYesClicked();
                    String url = config.url != null ? config.url
                            : "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                })
                .setNegativeButton("No, thanks", (dialog, which) -> {
                    prefs.edit().putBoolean("answered", true).apply();
                    callback.onNoClicked();
                })
                .setNeutralButton("Later", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onCancelClicked())
                .show();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_this_app", Context.MODE_PRIVATE);
    }

    public static class Config {

        private final int installDays;
        private final int launchTimes;
        private String url;

        public Config() {
            this(7, 10);
        }

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public interface Callback {

        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
