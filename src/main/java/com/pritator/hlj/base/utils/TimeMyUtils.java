package com.pritator.hlj.base.utils;

import java.util.Calendar;

/**
 * Compares the dates the forms and queries hold as text.
 */
public class TimeMyUtils {

    /**
     * Whether the first date is later than the second. Both are "yyyy-MM" or "yyyy-MM-dd", with or
     * without zero padding ("2024-3-5"); text that is no such date is later than nothing.
     */
    public static boolean compareData(String first, String second) {
        Calendar a = parse(first);
        Calendar b = parse(second);
        return a != null && b != null && a.after(b);
    }

    private static Calendar parse(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split("-");
        if (parts.length < 2 || parts.length > 3) return null;
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                    parts.length == 3 ? Integer.parseInt(parts[2]) : 1);
            return c;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
