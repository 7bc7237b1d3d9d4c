/*
 * Groups app-wide constants: month names, general string settings, and integer codes and text
 * labels for lotto types.
 */
package com.dalvivan.luckylottonumbers.utility;

public class Constant
{

    /**
     * Index 0 is January and 11 is December, so a 1-based month must be decremented before lookup.
     */
    public static String[] Monthes = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    public static class General
    {
        public static final String NUMBER_DELIMITER = ",";

        public static final String TAG = "com.test.app";

        public static final String DATABASE_NAME = "numbers.db";

        public static final String VERSION = "2.0.0";
    }

    public static class LottoType
    {
        /**
         * The codes do not follow declaration order: Astro is 0, Random 1 and Split 2.
         */
        public static final int Random = 1;
        public static final int Astro = 0;
        public static final int Split = 2;
    }

    public static class LottoTypeDescription
    {
        public static final String Random = "Random";
        public static final String Lucky = "Lucky";
        public static final String Astrologic = "Astrologic";
    }
}
