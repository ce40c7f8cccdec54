package com.zaltemex.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class JRDateUtils {
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Reformats a date given as text ("yyyy-MM-dd[ HH:mm[:ss]]") or as milliseconds with pattern;
     * null gives "", and text in another form comes back unchanged.
     */
    public static String stringFomat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        if (text.matches("\\d{9,}")) {
            return out.format(new Date(Long.parseLong(text)));
        }
        for (String p : INPUT_PATTERNS) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(p, Locale.CHINA);
                in.setLenient(false);
                return out.format(in.parse(text));
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        return date;
    }
}
