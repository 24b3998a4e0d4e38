/*
 * Key names shared by MainActivity and TimerActivity for the preferences file and the intent
 * extras.
 */
package com.telrorel.boxingroundtimer;

public class Constants {

    public final static String PREFERENCES_NAME = "pref";

    public final static String ROUND_COUNT = "roundCount";

    public final static String ROUND_LENGTH = "roundLength";

    public final static String REST_LENGTH = "restLength";

    public final static String PREP_TIME = "prepTime";
}
