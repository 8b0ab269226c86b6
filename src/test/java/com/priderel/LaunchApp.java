/*
 * Builds the launcher activity that the manifest names, drains the main looper so posted work
 * runs, then prints every shown non-empty text in its view tree depth first, the latest toast, and
 * the texts of the latest dialog when there is one.
 */
package com.priderel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: Robolectric launches the manifest's launcher activity, and the texts that
 * its screen, its toast and its open dialog show are printed. Run by name: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Needs a launcher activity in the manifest; the launch intent's component gives the class
        // name to load.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
        System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        // getLatestDialog is null when no dialog was shown, and then this section is skipped.
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("-- dialog --");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The loop condition also tests the type, so a leaf view runs no iterations and the
        // recursion stops there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
