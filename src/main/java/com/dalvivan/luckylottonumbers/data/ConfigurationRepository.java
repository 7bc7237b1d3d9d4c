/*
 * Holds the fixed table of preset lottery formats, each with a display name, main and extra pool
 * sizes, how many numbers to pick from each, a type id and a custom flag. getData builds the
 * 68-entry array on its first call, caches it in a static field and returns that same array on
 * every later call. getLotteryTypes and getIndex both read through that array, so a name's
 * position in the type list equals the index getIndex returns for that preset's type id. Type ids
 * run 1 to 66 by position, and only US Powerball and the final custom entry have fixed ids.
 */
package com.dalvivan.luckylottonumbers.data;

import java.util.ArrayList;

public class ConfigurationRepository {

    /**
     * Definitions of different Lottery types
     */
    public static class Lottery {

        /**
         * Fixed type id of the US Powerball preset, kept apart from the positional ids 1 to 66
         * that the other named presets get.
         */
        public static final int US_Powerball = 500;
        /**
         * Type id of the last, editable preset; getIndex also falls back to this entry's slot for
         * any id it cannot find.
         */
        public static final int Custom = 1000;
    }

    /**
     * Hold currently loaded data
     */
    private static ConfigurationSettings[] presettings;

    /**
     * Preset lottery settings data
     * @return Data
     */
    public static ConfigurationSettings[] getData() {

        // The table is built only on the first call; later calls skip straight to returning the
        // cached array.
        if (presettings == null) {

            // Sized for 67 named presets plus the trailing custom one, and every slot is filled,
            // so adding a preset without raising this size makes the last assignment throw
            // ArrayIndexOutOfBoundsException.
            ConfigurationSettings[] data = new ConfigurationSettings[67+1];
            // In data[counter++] the index is evaluated before the constructor arguments, so the
            // counter passed in is already one past the slot: Monday Lotto lands in slot 0 with id
            // 1, and Mega Millions in slot 43 with id 44.
            int counter = 0;

            // Arguments are name, main pool size, main picks, extra pool size, extra picks, type
            // id and custom flag; for example, AUS Powerball below picks 6 of 40 plus 1 of 20,
            // while 0 and 0 mean no extra draw.
            data[counter++] = new ConfigurationSettings("AUS - Monday Lotto", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("AUS - Oz Lotto", 45, 7, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("AUS - Powerball", 40, 6, 20, 1, counter, false);
            data[counter++] = new ConfigurationSettings("AUS - Saturday Lotto", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("AUS - Wednesday Lotto", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("AUT - Austria Lotto", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("BEL - Belgium Lottery", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("BRZ - Dulpa Sena", 50, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("BRZ - Mega Sena", 60, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("BRZ - Quina", 80, 5, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("CAN - 6/49", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("CAN - Western 6/49", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("CAN - Lotto Max", 49, 7, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("CAN - Ontario", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ESP - BonoLoto", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ESP - El Gordo", 54, 5, 9, 1, counter, false);
            data[counter++] = new ConfigurationSettings("ESP - La Primitiva", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("EUR - EuroJackpot ", 50, 5, 8, 2, counter, false);
            data[counter++] = new ConfigurationSettings("EUR - EuroMillions", 50, 5, 11, 2, counter, false);
            data[counter++] = new ConfigurationSettings("FRA - France Lotto", 49, 5, 10, 1, counter, false);
            data[counter++] = new ConfigurationSettings("GER - Germany Lotto", 49, 6, 9, 1, counter, false);
            data[counter++] = new ConfigurationSettings("HUN - Hatoslotto ", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("HUN - Otoslotto ", 90, 5, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("IRL - Ireland Lotto", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ITA - SiVinceTutto", 90, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ITA - SuperEnalotto", 90, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ITA - SuperStar", 90, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("NZL - Lottery", 40, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("NZL - Powerball", 40, 6, 10, 1, counter, false);
            data[counter++] = new ConfigurationSettings("POL - Poland Lotto", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("ROM - Romania Lotto", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("RSA - Lotto", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("RSA - Powerball", 45, 5, 20, 1, counter, false);
            data[counter++] = new ConfigurationSettings("RUS - GosLoto 6/45", 45, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("RUS - GosLotto 7/49", 49, 7, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("SWE - Sweden Lotto", 35, 7, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("SWE - Viking Lotto", 48, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("UK - EuroMillions", 50, 5, 11, 2, counter, false);
            data[counter++] = new ConfigurationSettings("UK - National Lottery", 49, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("UK - Thunderball", 39, 5, 14, 1, counter, false);
            data[counter++] = new ConfigurationSettings("UKR - Megalot", 42, 6, 9, 1, counter, false);
            data[counter++] = new ConfigurationSettings("UKR - Super Lotto", 52, 6, 0, 0, counter, false);
            data[counter++] = new ConfigurationSettings("US - Hot Lotto", 39, 5, 19, 1, counter, false);
            data[counter++] = new ConfigurationSettings("US - Mega Millions", 75, 5, 15, 1, counter, false);

            // US Powerball has a fixed type id
            data[counter++] = new ConfigurationSettings("US - Powerball", 59, 5, 35, 1, Lottery.US_Powerball, false);

            // Type ids after US Powerball continue numbering without counting it
            data[counter++] = new ConfigurationSettings("US - TriState MegaBucks", 41, 5, 6, 1, counter - 1, false);
            // Because US Powerball took slot 44 without using a positional id, subtracting one
            // makes each id equal its slot: The Pick sits in slot 46, counter reads 47 when its
            // arguments are evaluated, and its id is 46.
            data[counter++] = new ConfigurationSettings("US AZ - The Pick", 44, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US CA - SuperLotto Plus", 47, 5, 27, 1, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US CO - Colorado Lotto", 42, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US CT - Classic Lotto", 44, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US FL - Florida Lotto", 53, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US IN - Hoosier Lottery", 48, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US IL - Illinois Lotto", 52, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US KS -Super Kansas Cash", 32, 5, 25, 1, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US LA - Louisiana Lottery", 40, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US MA - Megabucks", 42, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US MA - Cash WinFall", 46, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US MI - Classic Lotto 47", 47, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US MO - Missouri Lotto", 44, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US NJ - Pick Six", 49, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US NY - New York Lotto", 59, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US NY - Sweet Million", 59, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US OH - Classic Lotto", 49, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US OR - Megabucks", 48, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US TN - Lotto Plus", 44, 6, 0, 0, counter - 1, false);
            data[counter++] = new ConfigurationSettings("US WA - Washington Lotto", 49, 6, 0, 0, counter - 1, false);
            // Last positional entry, slot 66 with id 66, which leaves slot 67 for the custom
            // entry.
            data[counter++] = new ConfigurationSettings("US WI - Wisconsin Megabucks", 49, 6, 0, 0, counter - 1, false);

            // Custom
            data[counter++] = new ConfigurationSettings("Custom", 49, 6, 0, 0, Lottery.Custom, true);


            // The finished array is shared, not copied, so any change a caller makes to an entry's
            // fields is seen by every later caller.
            presettings = data;
        }

        return presettings;
    }

    /**
     * Get list of all Lotery Types
     * @return List of names
     */
    public static ArrayList<String> getLotteryTypes() {

        // Goes through getData so the table is built if this is the first access.
        ConfigurationSettings[] data = getData();

        ArrayList<String> array = new ArrayList<String>();
        // Names are added in array order, so list position equals slot; for example, "US -
        // Powerball" is at 44 and "Custom" is at 67.
        for (ConfigurationSettings setting : data) {
            array.add(setting.name);
        }
        return array;
    }

    /**
     * Retrieve data array index by specified lottery type
     * @param lotteryType Lottery type see {@link Lottery}
     * @return Index in array
     */
    public static int getIndex(int lotteryType) {

        // The loop below reads the static field directly, so the table has to be built before it
        // runs.
        if (presettings == null)
            getData();

        int index = 0;
        for (int i = 0; i < presettings.length; i++) {
            if (presettings[i].lottoType == lotteryType) {
                index = i;
                break;
            }
            // Every non-matching element resets index to the last slot, so a match breaks out with
            // its own slot and no match leaves the custom entry's slot: getIndex(500) gives 44,
            // getIndex(45) gives 45, and getIndex(0) gives 67.
            index = presettings.length - 1;
        }

        return index;
    }
}
