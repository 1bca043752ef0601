/*
 * Reports whether a string is null or has nothing but whitespace after trimming.
 */
package no.midatix.ateacommunity.common.util;

public class StringUtil {

    public static boolean isEmpty(String string) {
        return string == null || "".equals(string.trim());
    }
}
