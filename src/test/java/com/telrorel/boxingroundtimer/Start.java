/*
 * Lets the app be run from a shell: main hands this class to JUnitCore, whose runner builds
 * Robolectric's Android environment before the single test launches the activity. Failure traces
 * go to standard error, and the exit status tells a script whether the launch worked.
 */
package com.telrorel.boxingroundtimer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on its host: Robolectric launches the launcher activity that the manifest names,
 * and the values that its first screen shows are printed. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with 0 only if every test passed, and with 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // On a fresh environment this prints the activity name and title, then Rounds 5, 3:00,
        // 1:00 and 0:20.
        System.out.println(activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")"
                + "\n  Rounds:       " + text(activity, R.id.txtRoundCount)
                + "\n  Round length: " + text(activity, R.id.txtRoundLength)
                + "\n  Rest length:  " + text(activity, R.id.txtRestLength)
                + "\n  Prep time:    " + text(activity, R.id.txtPrepTime));
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
