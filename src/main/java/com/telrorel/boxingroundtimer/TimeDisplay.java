package com.telrorel.boxingroundtimer;

/**
 * Formats a time in seconds as minutes and two-digit seconds, for example 180 as 3:00 and 5 as 0:05.
 */
public class TimeDisplay {

    public static String convertSecondsToDisplayString(int seconds) {
        int minutes = seconds / 60;
        int secondsOfMinute = seconds % 60;
        return minutes + (secondsOfMinute < 10 ? ":0" : ":") + secondsOfMinute;
    }
}
