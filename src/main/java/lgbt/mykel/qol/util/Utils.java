package lgbt.mykel.qol.util;

public class Utils {

    // World ticks to HH:mm. Tick 0 is 06:00 and an hour is 1000 ticks, so 18000 is midnight.
    public static String parseTime(long ticks) {
        long dayTicks = (ticks + 6000) % 24000;
        return String.format("%02d:%02d", dayTicks / 1000, dayTicks % 1000 * 60 / 1000);
    }

}
