/*
 * Robolectric tests of what MainActivity does at launch: the consent form, the stored choice and
 * the non-personalized ad request it leads to, and the rate dialog with its three buttons. Each
 * launch builds a new MainActivity and drains the main looper, so posted callbacks such as the
 * consent update run before the asserts. Choices live in SharedPreferences, which last across
 * launches within one test.
 */
package com.priderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Instrumenting these packages lets Robolectric shadow their classes, so ShadowInterstitialAd
 * replaces InterstitialAd.loadAd and the request can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.kobakei.ratethisapp", "com.google.android.gms.ads"},
        shadows = ShadowInterstitialAd.class)
public class ConsentAndRatingTest {

    private static void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentFormAsksOnceAndKeepsTheChoice() {
        launch();
        // First launch: nothing is stored, so the status is UNKNOWN and the consent form is
        // showing.
        assertEquals("UNKNOWN", ShadowToast.getTextOfLatestToast());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(form.isShowing());
        assertNonPersonalizedAdLoaded();

        launch();
        // The second launch reads the stored choice, and the shown-dialog count stays 1, so the
        // form is not opened again.
        assertEquals("NON_PERSONALIZED", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNonPersonalizedAdLoaded();
    }

    private static void assertNonPersonalizedAdLoaded() {
        Bundle extras = ShadowInterstitialAd.lastRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        // An npa value of "1" marks the request as non-personalized.
        assertEquals("1", extras.getString("npa"));
    }

    @Test
    public void rateDialogAfterTwoDaysAndTwoLaunchesReachesTheCallback() {
        launch();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Two days on, the second launch meets the rate dialog's thresholds, so it becomes the
        // second shown dialog.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No event", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterAsksAgainAndRatingOpensTheStoreOnce() {
        launch();
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        launch();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Cancel event", ShadowToast.getTextOfLatestToast());

        // Later stored nothing, so this third launch asks again; the activity is kept to read the
        // store intent it starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());

        launch();
        // Rate now stored the answer, so a further launch shows no dialog and the count stays 3.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
