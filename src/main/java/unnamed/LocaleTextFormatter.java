/*
 * Formats a daily code with a date pattern for a locale, in a short form and a long form.
 */
package unnamed;

import java.util.Locale;

public interface LocaleTextFormatter {
    String formatShort(Locale locale, String dailyCode, String datePattern);

    String formatLong(Locale locale, String dailyCode, String datePattern);
}
