/*
 * Runs TimerActivity as the app does: each workout is configured and started on the setup screen,
 * and the intent it emits launches the timer. Time moves only when a test idles the main looper. A
 * media info provider records each sound as its playback begins. The tests check phase labels,
 * remaining time, screen and bar colours, sounds, and closing by tap or by leaving.
 */
package com.telrorel.boxingroundtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

    /**
     * Filled by the event scheduled in knowTheSound, one entry per sound that began playing,
     * alongside its player shadow; JUnit creates a fresh instance, and so fresh lists, for each
     * test.
     */
    private final List<DataSource> soundsPlayed = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSound() {
        // Every data source the timer opens gets a 500 ms clip whose event at 1 ms fires only once
        // playback runs, so a sound that is prepared but never started is not recorded.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(500, 0);
            sound.scheduleEventAtOffset(1, (player, shadow) -> {
                soundsPlayed.add(dataSource);
                players.add(shadow);
            });
            return sound;
        });
    }

    /** Sets up a workout of 5 s prep, rounds and rests on the setup screen and starts it there. */
    private static ActivityController<TimerActivity> startWorkout(int rounds) {
        // Five seconds matches the buttons' 5 s floor and keeps each phase short.
        MainActivityTest.preferences().edit().putInt(Constants.ROUND_COUNT, rounds).putInt(Constants.ROUND_LENGTH, 5)
                .putInt(Constants.REST_LENGTH, 5).putInt(Constants.PREP_TIME, 5).commit();
        MainActivity main = MainActivityTest.launch();
        // Starting through the button saves the values and yields the intent extras the timer
        // reads.
        MainActivityTest.click(main, R.id.start_button);
        // setup runs create through resume, so the prep countdown has begun.
        return Robolectric.buildActivity(TimerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static void advanceSeconds(int seconds) {
        // idleFor advances the emulated clock and runs every main-looper task that comes due
        // within the span, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Colours are compared as resolved ints; the root background must be a ColorDrawable, and the
     * status and navigation bars share one colour.
     */
    private static void assertPhase(TimerActivity activity, String round, String secondsLeft, int background, int bars) {
        assertEquals(round, ((TextView) activity.findViewById(R.id.txt_round)).getText().toString());
        assertEquals(secondsLeft, ((TextView) activity.findViewById(R.id.txt_seconds_left)).getText().toString());
        assertEquals(activity.getColor(background),
                ((ColorDrawable) activity.findViewById(R.id.root_layout).getBackground()).getColor());
        assertEquals(activity.getColor(bars), activity.getWindow().getStatusBarColor());
        assertEquals(activity.getColor(bars), activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void runsPrepThenRoundsWithRestOnlyBetweenThemThenDone() {
        TimerActivity activity = startWorkout(2).get();
        DataSource startRoundSound = DataSource.toDataSource(
                "android.resource://" + activity.getPackageName() + "/" + R.raw.startroundsound);

        assertPhase(activity, "Get Ready!", "0:05", R.color.backgroundRest, R.color.backgroundRestStatusBar);
        assertTrue(soundsPlayed.isEmpty());
        // Six seconds gets past the 5 s prep into round 1, whose time still reads 0:05.
        advanceSeconds(6);
        assertPhase(activity, "Round 1", "0:05", R.color.backgroundTimer, R.color.backgroundTimerStatusBar);
        assertEquals(Arrays.asList(startRoundSound), soundsPlayed);
        advanceSeconds(6);
        // Rest uses the primary colours, unlike the prep and done screens.
        assertPhase(activity, "Rest", "0:05", R.color.colorPrimary, R.color.colorPrimaryDark);
        advanceSeconds(6);
        assertPhase(activity, "Round 2", "0:05", R.color.backgroundTimer, R.color.backgroundTimerStatusBar);
        assertEquals(Arrays.asList(startRoundSound, startRoundSound), soundsPlayed);
        advanceSeconds(6);
        // With 2 rounds the sequence is prep, round 1, rest, round 2 and then done, with no rest
        // after the last round.
        assertPhase(activity, "", "Done!", R.color.backgroundRest, R.color.backgroundRestStatusBar);
        // Another minute changes nothing, so the timer stays at Done!.
        advanceSeconds(60);
        assertPhase(activity, "", "Done!", R.color.backgroundRest, R.color.backgroundRestStatusBar);
        // Each player that played has reached END, the state a released player enters.
        assertTrue(players.stream().allMatch(player -> player.getState() == ShadowMediaPlayer.State.END));
    }

    @Test
    public void aTapClosesTheTimerOnlyOnceDone() {
        TimerActivity activity = startWorkout(1).get();
        View screen = activity.findViewById(R.id.root_layout);

        // At 11 s the only round has not yet given way to Done!, so a tap must not finish the
        // activity.
        advanceSeconds(11);
        screen.performClick();
        assertFalse(activity.isFinishing());

        advanceSeconds(1);
        assertEquals("Done!", ((TextView) activity.findViewById(R.id.txt_seconds_left)).getText().toString());
        screen.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheTimerStopsTheWorkoutAndLogsThatNoInterstitialLoaded() {
        // Pausing, stopping and destroying ends the timer during prep; the six seconds that follow
        // would have reached round 1, yet no sound plays.
        startWorkout(1).pause().stop().destroy();
        advanceSeconds(6);
        assertTrue(soundsPlayed.isEmpty());

        // InterstitialAd.isLoaded always returns false, so leaving logs this message under tag
        // "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
    }
}
