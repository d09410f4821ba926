// Tells which vendor ROM the device runs, from android.os.Build, and its base version where the build names one.
package com.obraren.tool.utils;

import android.os.Build;

public class OSUtilsEx {

    /**
     * Enum constants are single shared instances, so baseVersion is global state that each getRom
     * call overwrites on the constant it returns.
     */
    public enum ROM {
        MIUI, EMUI, ColorOS, FuntouchOS, Flyme, Other;

        private int baseVersion = -1;

        public int getBaseVersion() {
            return baseVersion;
        }
    }

    /**
     * Manufacturer checks run in order and the first match wins; a missing manufacturer counts as
     * empty and lands in Other.
     */
    public static ROM getRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ROM rom;
        if (maker.contains("xiaomi")) rom = ROM.MIUI;
        else if (maker.contains("huawei") || maker.contains("honor")) rom = ROM.EMUI;
        else if (maker.contains("oppo") || maker.contains("realme")) rom = ROM.ColorOS;
        else if (maker.contains("vivo")) rom = ROM.FuntouchOS;
        else if (maker.contains("meizu")) rom = ROM.Flyme;
        else rom = ROM.Other;
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)").matcher(display);
        // First run of digits in Build.DISPLAY, e.g. "build-7.2" gives 7; the result is -1 for
        // Other or when the string has no digits.
        rom.baseVersion = rom != ROM.Other && m.find() ? Integer.parseInt(m.group(1)) : -1;
        return rom;
    }
}
