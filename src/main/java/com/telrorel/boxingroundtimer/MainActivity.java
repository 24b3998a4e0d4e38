/*
 * Settings screen where the user picks the number of rounds and the round, rest and preparation
 * lengths, in seconds, before starting a session. onCreate loads the last saved values from the
 * private preferences file, shows them and loads a banner ad. The plus and minus buttons then
 * change the four int fields in place, clamping each to its range and refreshing its label. The
 * start button writes all four values back to preferences and passes them as intent extras to
 * TimerActivity, so the same fields feed both the stored defaults and the timer run.
 */
package com.telrorel.boxingroundtimer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Number of rounds, kept between 1 and 99 by the buttons.
     */
    private int roundCount;
    /**
     * This and the next two fields are in seconds; the buttons move them in steps of 5 and clamp
     * them to 5..600 (10 minutes).
     */
    private int roundLength;
    private int restLength;
    private int prepTime;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtRoundCount)
    TextView txtRoundCount;

    @BindView(R.id.txtRoundLength)
    TextView txtRoundLength;

    @BindView(R.id.txtRestLength)
    TextView txtRestLength;

    @BindView(R.id.txtPrepTime)
    TextView txtPrepTime;

    @BindView(R.id.adView)
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the views exist, and must come before the toolbar
        // and ad view are used below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // The fields have to be loaded before the display calls that follow, which render them.
        getDefaultsFromPreferences();

        displayRoundCount(roundCount);
        displayRoundLength(roundLength);
        displayRestLength(restLength);
        displayPrepTime(prepTime);
    }

    @OnClick(R.id.start_button)
    public void clickStartButton(Button button) {
        // Saving before leaving is what makes these values the defaults the next time this screen
        // is created.
        saveDefaultsToPreferences();
        Intent intent = new Intent(this, TimerActivity.class);
        intent.putExtra(Constants.ROUND_COUNT, roundCount);
        intent.putExtra(Constants.ROUND_LENGTH, roundLength);
        intent.putExtra(Constants.REST_LENGTH, restLength);
        intent.putExtra(Constants.PREP_TIME, prepTime);
        startActivity(intent);
    }

    @OnClick(R.id.btnRoundCountDecrease)
    public void decreaseRoundCount() {
        // Decrement first, then clamp: from 1 the value drops to 0 and the check pulls it back to
        // 1.
        roundCount--;
        if (roundCount <= 1)
            roundCount = 1;
        displayRoundCount(roundCount);
    }

    @OnClick(R.id.btnRoundCountIncrease)
    public void increaseRoundCount() {
        roundCount++;
        if (roundCount >= 99)
            roundCount = 99;
        displayRoundCount(roundCount);
    }

    @OnClick(R.id.btnRoundLengthDecrease)
    public void decreaseRoundLength(ImageButton b) {
        // Example: at 5, subtracting gives 0, which the check resets to 5.
        roundLength -= 5;
        if (roundLength <= 5)
            roundLength = 5;
        displayRoundLength(roundLength);
    }

    @OnClick(R.id.btnRoundLengthIncrease)
    public void increaseRoundLength(ImageButton b) {
        roundLength += 5;
        // The upper bound is 600 seconds; at 600, adding 5 gives 605, which is cut back to 600.
        if (roundLength >= 10 * 60)
            roundLength = 10 * 60;
        displayRoundLength(roundLength);
    }

    @OnClick(R.id.btnRestLengthDecrease)
    public void decreaseRestLength(ImageButton b) {
        restLength -= 5;
        if (restLength <= 5)
            restLength = 5;
        displayRestLength(restLength);
    }

    @OnClick(R.id.btnRestLengthIncrease)
    public void increaseRestLength(ImageButton b) {
        restLength += 5;
        if (restLength >= 10 * 60)
            restLength = 10 * 60;
        displayRestLength(restLength);
    }

    @OnClick(R.id.btnPrepTimeDecrease)
    public void decreasePrepTime(ImageButton b) {
        prepTime -= 5;
        if (prepTime <= 5)
            prepTime = 5;
        displayPrepTime(prepTime);
    }

    @OnClick(R.id.btnPrepTimeIncrease)
    public void increasePrepTime(ImageButton b) {
        prepTime += 5;
        if (prepTime >= 10 * 60)
            prepTime = 10 * 60;
        displayPrepTime(prepTime);
    }

    /**
     * Defaults when nothing is stored yet: 5 rounds, 180-second rounds, 60-second rests and 20
     * seconds of preparation.
     */
    private void getDefaultsFromPreferences() {
        SharedPreferences settings;
        settings = getApplicationContext().getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);
        roundCount = settings.getInt(Constants.ROUND_COUNT, 5);
        roundLength = settings.getInt(Constants.ROUND_LENGTH, 3 * 60);
        restLength = settings.getInt(Constants.REST_LENGTH, 60);
        prepTime = settings.getInt(Constants.PREP_TIME, 20);
    }

    private void saveDefaultsToPreferences() {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = getApplicationContext().getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(Constants.ROUND_COUNT, roundCount);
        editor.putInt(Constants.ROUND_LENGTH, roundLength);
        editor.putInt(Constants.REST_LENGTH, restLength);
        editor.putInt(Constants.PREP_TIME, prepTime);
        // apply() writes to disk asynchronously, so the click handler does not wait before
        // starting the timer.
        editor.apply();
    }

    private void displayRoundCount(int count) {
        txtRoundCount.setText(String.valueOf(count));
    }

    private void displayRoundLength(int length) {
        // TimeDisplay turns a count of seconds into the label text.
        txtRoundLength.setText(TimeDisplay.convertSecondsToDisplayString(length));
    }

    private void displayRestLength(int length) {
        txtRestLength.setText(TimeDisplay.convertSecondsToDisplayString(length));
    }

    private void displayPrepTime(int time) {
        txtPrepTime.setText(TimeDisplay.convertSecondsToDisplayString(time));
    }

}
