/*
 * Checks TimeDisplay on whole minutes, seconds that need a leading zero, ten minutes and zero.
 */
package com.telrorel.boxingroundtimer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeDisplayTest {

    @Test
    public void showsMinutesAndTwoDigitSeconds() {
        assertEquals("3:00", TimeDisplay.convertSecondsToDisplayString(180));
        assertEquals("0:20", TimeDisplay.convertSecondsToDisplayString(20));
        // 5 s gives 0 minutes and a remainder below 10, so ":0" yields "0:05".
        assertEquals("0:05", TimeDisplay.convertSecondsToDisplayString(5));
        assertEquals("10:00", TimeDisplay.convertSecondsToDisplayString(600));
        assertEquals("0:00", TimeDisplay.convertSecondsToDisplayString(0));
    }
}
