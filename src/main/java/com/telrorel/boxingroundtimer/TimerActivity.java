/*
 * Runs a boxing session as a chain of CountDownTimers: a preparation countdown, then each round
 * with a rest between rounds, until the last round ends. Settings arrive as intent extras in
 * seconds. The phases share currentRound and countDownTimer, and each timer's onFinish starts the
 * next phase, so only one countdown is active at a time. Every phase updates the seconds label on
 * each tick, and transitions fade the background and system bar colours over one second. When the
 * final round ends, the screen shows a done message and a tap on the root layout closes the
 * activity; onDestroy stops the running countdown and shows an interstitial ad if one has loaded.
 */
package com.telrorel.boxingroundtimer;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TimerActivity extends AppCompatActivity {

    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;

    @BindView(R.id.txt_seconds_left)
    TextView secondsLeftLabel;

    @BindView(R.id.txt_round)
    TextView currentRoundLabel;

    /**
     * Colour ints are read from resources at bind time; each phase below uses one background
     * colour and one system bar colour.
     */
    @BindColor(R.color.colorPrimary)
    int colorRest;
    @BindColor(R.color.backgroundTimer)
    int colorTimer;
    @BindColor(R.color.backgroundRest)
    int colorPrep;

    @BindColor(R.color.colorPrimaryDark)
    int statusBarRest;
    @BindColor(R.color.backgroundRestStatusBar)
    int statusBarPrep;
    @BindColor(R.color.backgroundTimerStatusBar)
    int statusBarTimer;

    @BindView(R.id.adView)
    AdView bannerAd;

    private int roundCount;
    private int roundLength;
    private int restLength;
    private int prepTime;
    /**
     * Rounds started so far: 0 during preparation, then incremented as each round begins.
     */
    private int currentRound;

    private InterstitialAd mInterstitialAd;
    /**
     * The one active countdown, replaced at each phase change, so onDestroy cancels whichever
     * phase is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        ButterKnife.bind(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Fallbacks if an extra is missing: 3 rounds, 180-second rounds, 60-second rest and
        // 60-second preparation; MainActivity's start button sends all four.
        roundCount = getIntent().getIntExtra(Constants.ROUND_COUNT, 3);
        roundLength = getIntent().getIntExtra(Constants.ROUND_LENGTH, 3 * 60);
        restLength = getIntent().getIntExtra(Constants.REST_LENGTH, 60);
        prepTime = getIntent().getIntExtra(Constants.PREP_TIME, 60);
        currentRound = 0;

        startPrepTime(prepTime);
    }

    private void startPrepTime(int prepTime) {

        currentRoundLabel.setText("Get Ready!");
        // From and to are the same colour, so these set the preparation colours at once with no
        // visible fade.
        animateStatusBarColor(statusBarPrep, statusBarPrep);
        animateBackgroundColor(colorPrep, colorPrep);

        // One extra second is added because the label truncates to whole seconds: with 20 the
        // timer runs 21000 ms, and an early tick just under 21000 shows 20 rather than 19.
        countDownTimer = new CountDownTimer((prepTime + 1) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The cast applies to the long before the division; the values stay far below the
                // int range because MainActivity caps lengths at 600 seconds.
                String timeRemaining = TimeDisplay.convertSecondsToDisplayString((int) millisUntilFinished / 1000);
                secondsLeftLabel.setText(timeRemaining);
            }

            public void onFinish() {
                animateBackgroundColor(colorPrep, colorTimer);
                animateStatusBarColor(statusBarPrep, statusBarTimer);
                startTimer(roundLength);
            }
        }.start();
    }

    private void startTimer(int timerLength) {
        // Incrementing before the label is set means the first round reads Round 1.
        currentRound++;

        currentRoundLabel.setText("Round " + String.valueOf(currentRound));

        // A new player is made for each round and released in its own completion listener, so
        // players do not pile up across rounds.
        final MediaPlayer startRound = MediaPlayer.create(this, R.raw.startroundsound);
        startRound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        startRound.start();

        countDownTimer = new CountDownTimer((timerLength + 1) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                String timeRemaining = TimeDisplay.convertSecondsToDisplayString((int) millisUntilFinished / 1000);
                secondsLeftLabel.setText(timeRemaining);
            }

            public void onFinish() {
                // With roundCount 3, rounds 1 and 2 end with currentRound below 3 and a rest
                // follows; round 3 ends the session.
                if (currentRound < roundCount) {
                    animateBackgroundColor(colorTimer, colorRest);
                    animateStatusBarColor(statusBarTimer, statusBarRest);
                    startRest(restLength);
                } else {
                    animateBackgroundColor(colorTimer, colorPrep);
                    animateStatusBarColor(statusBarTimer, statusBarPrep);
                    secondsLeftLabel.setText("Done!");
                    currentRoundLabel.setText("");
                    // The listener is set only once the session is done, so taps during the
                    // countdowns do nothing.
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Rest leaves currentRound unchanged; the next startTimer call advances it.
     */
    private void startRest(int restLength) {
        currentRoundLabel.setText("Rest");

        countDownTimer = new CountDownTimer((restLength + 1) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                String timeRemaining = TimeDisplay.convertSecondsToDisplayString((int) millisUntilFinished / 1000);
                secondsLeftLabel.setText(timeRemaining);
            }

            public void onFinish() {
                animateBackgroundColor(colorRest, colorTimer);
                animateStatusBarColor(statusBarRest, statusBarTimer);
                startTimer(roundLength);
            }
        }.start();
    }

    private void animateBackgroundColor(int backgroundColorFrom, int backgroundColorTo) {
        ValueAnimator colorAnimation;
        // ArgbEvaluator blends each colour channel separately, which gives a smooth fade instead
        // of interpolating the packed int.
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColorFrom, backgroundColorTo);
        colorAnimation.setDuration(1000);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                rootLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    private void animateStatusBarColor(int backgroundColorFrom, int backgroundColorTo) {
        ValueAnimator colorAnimation;
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColorFrom, backgroundColorTo);
        colorAnimation.setDuration(1000);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The window's status and navigation bar colour setters exist only from API 21, so
                // on older devices the bars stay unchanged and only the background animates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor((Integer) animator.getAnimatedValue());
                    getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            }
        });
        colorAnimation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish chain from writing to this activity's
        // views after it is destroyed.
        countDownTimer.cancel();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
