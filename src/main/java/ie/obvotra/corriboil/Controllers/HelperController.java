package ie.obvotra.corriboil.Controllers;

import android.content.res.ColorStateList;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;

/**
 * Formatting shared by the screens: euro amounts, the API's dates, image addresses and lists.
 */
public class HelperController {

    // The date format the API reads and writes.
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    public static String formatCurrency(double value) {
        // The separator follows the default locale. For example, 2.5 gives "€2.50" and 0 gives
        // "€0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return "\u20AC" + df.format(value);
    }

    public static Calendar stringToCalendar(String dateString) {
        return stringToCalendar(dateString, DEFAULT_DATE_FORMAT);
    }

    /**
     * Returns null when the string does not match the format.
     */
    public static Calendar stringToCalendar(String dateString, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so "2026-02-30" parses as 2 March. A new
            // instance is made per call.
            calendar.setTime(new SimpleDateFormat(format).parse(dateString));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String calendarToString(Calendar calendar) {
        return calendarToString(calendar, DEFAULT_DATE_FORMAT);
    }

    public static String calendarToString(Calendar calendar, String format) {
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * True only for a full http or https address; empty or relative locations get a placeholder.
     */
    public static boolean validateImageLocation(String imageLocation) {
        // isNetworkUrl is false for null and empty strings. The pattern check then rejects
        // anything that is not a whole web address.
        return URLUtil.isNetworkUrl(imageLocation) && Patterns.WEB_URL.matcher(imageLocation).matches();
    }

    /**
     * Gives one value per line, with non-string items converted by optString. An empty array gives
     * "".
     */
    public static String jsonArrayToString(JSONArray jsonArray) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            if (i > 0) {
                // The separator goes only between items, so there is no trailing newline:
                // ["a","b"] gives "a\nb".
                text.append("\n");
            }
            text.append(jsonArray.optString(i));
        }
        return text.toString();
    }

    public static ColorStateList getColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
