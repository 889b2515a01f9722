// Stand-in for the HR platform's string helpers.
package kd.hr.hbp.common.util;

public class HRStringUtils {
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
