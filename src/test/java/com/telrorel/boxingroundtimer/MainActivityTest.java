/*
 * Drives the setup screen through Robolectric: each test commits values to the app's private
 * shared preferences or leaves them empty, launches MainActivity, clicks its step buttons and
 * reads the four text views back. TimerActivityTest reuses the static helpers to seed preferences
 * and press start. Clicks are followed by idling the main looper so posted work finishes before
 * the next click or assertion. Tests that expect defaults rely on Robolectric resetting
 * application state between tests.
 */
package com.telrorel.boxingroundtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the same preferences file the activity reads; tests use commit, which writes
     * synchronously, so values are in place before the next launch reads them.
     */
    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * setupActivity runs create, start and resume, so the views already show the values loaded
     * from preferences.
     */
    static MainActivity launch() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Clicks through the real binding, then lets its debouncing listener take the next click. */
    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Round count is checked as a plain number, the three times in TimeDisplay's minutes and
     * two-digit seconds form.
     */
    static void assertShown(MainActivity activity, String rounds, String round, String rest, String prep) {
        assertEquals(rounds, text(activity, R.id.txtRoundCount));
        assertEquals(round, text(activity, R.id.txtRoundLength));
        assertEquals(rest, text(activity, R.id.txtRestLength));
        assertEquals(prep, text(activity, R.id.txtPrepTime));
    }

    @Test
    public void launcherOpensSetupWithFirstRunDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity the home screen would start from the manifest's launcher entry, so
        // this also checks that the manifest names MainActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        assertNotNull(activity.getSupportActionBar());
        // With no saved values the screen shows 5 rounds, 180 s, 60 s and 20 s, formatted as 3:00,
        // 1:00 and 0:20.
        assertShown(activity, "5", "3:00", "1:00", "0:20");
        // AdView.loadAd logs under tag "Ads", so this confirms setup requested a banner.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Banner ad requested.")));
    }

    @Test
    public void savedValuesReplaceTheDefaultsUnclamped() {
        // These values lie outside the button ranges and are shown exactly as saved: 7 s gives 0
        // min and 7 s, "0:07", and 90 s gives "1:30".
        preferences().edit().putInt(Constants.ROUND_COUNT, 120).putInt(Constants.ROUND_LENGTH, 7)
                .putInt(Constants.REST_LENGTH, 90).putInt(Constants.PREP_TIME, 0).commit();

        assertShown(launch(), "120", "0:07", "1:30", "0:00");
    }

    @Test
    public void roundCountStepsByOneWithin1To99() {
        // From the default 5, one increase gives 6 and two decreases give 4.
        MainActivity activity = launch();
        click(activity, R.id.btnRoundCountIncrease);
        assertEquals("6", text(activity, R.id.txtRoundCount));
        click(activity, R.id.btnRoundCountDecrease);
        click(activity, R.id.btnRoundCountDecrease);
        assertEquals("4", text(activity, R.id.txtRoundCount));

        // Relaunching at 1 checks the floor: a decrease leaves 1 rather than 0.
        preferences().edit().putInt(Constants.ROUND_COUNT, 1).commit();
        activity = launch();
        click(activity, R.id.btnRoundCountDecrease);
        assertEquals("1", text(activity, R.id.txtRoundCount));

        preferences().edit().putInt(Constants.ROUND_COUNT, 99).commit();
        activity = launch();
        click(activity, R.id.btnRoundCountIncrease);
        assertEquals("99", text(activity, R.id.txtRoundCount));
    }

    @Test
    public void lengthsStepByFiveSecondsWithin5To600() {
        // Each row holds the text view, the decrease button and the increase button, so index 1
        // decreases and index 2 increases.
        int[][] controls = {
                {R.id.txtRoundLength, R.id.btnRoundLengthDecrease, R.id.btnRoundLengthIncrease},
                {R.id.txtRestLength, R.id.btnRestLengthDecrease, R.id.btnRestLengthIncrease},
                {R.id.txtPrepTime, R.id.btnPrepTimeDecrease, R.id.btnPrepTimeIncrease}};
        // Expected text after one increase, then after two decreases: round 180 goes to 185 (3:05)
        // then 175 (2:55), rest 60 to 65 then 55, prep 20 to 25 then 15.
        String[][] increasedThenDecreasedTwice = {{"3:05", "2:55"}, {"1:05", "0:55"}, {"0:25", "0:15"}};
        MainActivity activity = launch();
        for (int i = 0; i < 3; i++) {
            click(activity, controls[i][2]);
            assertEquals(increasedThenDecreasedTwice[i][0], text(activity, controls[i][0]));
            click(activity, controls[i][1]);
            click(activity, controls[i][1]);
            assertEquals(increasedThenDecreasedTwice[i][1], text(activity, controls[i][0]));
        }

        // At the 600 s ceiling an increase leaves 10:00, since 600 / 60 is 10 and 600 % 60 is 0.
        preferences().edit().putInt(Constants.ROUND_LENGTH, 600).putInt(Constants.REST_LENGTH, 600)
                .putInt(Constants.PREP_TIME, 600).commit();
        activity = launch();
        for (int[] control : controls) {
            click(activity, control[2]);
            assertEquals("10:00", text(activity, control[0]));
        }

        // From 10 s the first decrease reaches 5 and the second stays at 5, the floor.
        preferences().edit().putInt(Constants.ROUND_LENGTH, 10).putInt(Constants.REST_LENGTH, 10)
                .putInt(Constants.PREP_TIME, 10).commit();
        activity = launch();
        for (int[] control : controls) {
            click(activity, control[1]);
            click(activity, control[1]);
            assertEquals("0:05", text(activity, control[0]));
        }
    }

    @Test
    public void startSavesTheValuesAndOpensTheTimerWithThem() {
        MainActivity activity = launch();
        // From the defaults, rounds become 6 and prep becomes 15 s, while round and rest stay at
        // 180 and 60.
        click(activity, R.id.btnRoundCountIncrease);
        click(activity, R.id.btnPrepTimeDecrease);
        click(activity, R.id.start_button);

        // getNextStartedActivity returns the intent passed to startActivity, so these extras are
        // exactly what TimerActivity receives.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(6, started.getIntExtra(Constants.ROUND_COUNT, 0));
        assertEquals(180, started.getIntExtra(Constants.ROUND_LENGTH, 0));
        assertEquals(60, started.getIntExtra(Constants.REST_LENGTH, 0));
        assertEquals(15, started.getIntExtra(Constants.PREP_TIME, 0));
        // A fresh launch showing the changed values proves that start wrote them to preferences.
        assertShown(launch(), "6", "3:00", "1:00", "0:15");
    }
}
