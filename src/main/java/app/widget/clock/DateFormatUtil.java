package app.widget.clock;

import com.blankj.utilcode.util.TimeUtils;

public final class DateFormatUtil {

    /** The current time in the given SimpleDateFormat pattern. */
    public static String formatNow(String pattern) {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat(pattern));
    }
}
