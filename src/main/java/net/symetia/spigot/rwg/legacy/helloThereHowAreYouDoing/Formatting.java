/*
 * Turns durations into readable text for chat. splitDuration breaks a second count into a
 * four-slot array ordered seconds, minutes, hours, days, and formatTime renders that array by slot
 * position. The coloured output uses ampersand codes that translateColors later converts through
 * Bukkit's ChatColor.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.bukkit.ChatColor;

public class Formatting {

    /**
     * Uses '&' as the colour-code prefix, which matches the codes formatTime emits.
     */
    public static String translateColors(final String data) {
        return translateColors(data, '&');
    }

    public static String translateColors(final String data, final char symbol) {
        return ChatColor.translateAlternateColorCodes(symbol, data);
    }

    /**
     * Raw output lists all four units in plural form and needs at least four slots. Otherwise zero
     * slots are skipped and a count of one takes the singular, so an all-zero array gives an empty
     * string.
     */
    public static String formatTime(final long[] time, final boolean colored, final boolean raw) {
        if (colored) {
            if (raw) {
                return "&c" + time[3] + " days&7, &c" + time[2] + " hours&7, &c" + time[1] + " minutes&7, &c" + time[0] + " seconds&7.";
            }
            String data = "";
            for (int index = 0; index < time.length; index++) {
                String timeData = "";
                if (time[index] != 0) {
                    String timeString = "";
                    switch (index) {
                        case 0 -> timeString = time[index] == 1 ? "second" : "seconds";
                        case 1 -> timeString = time[index] == 1 ? "minute" : "minutes";
                        case 2 -> timeString = time[index] == 1 ? "hour" : "hours";
                        case 3 -> timeString = time[index] == 1 ? "day" : "days";
                        default -> {
                        }
                    }
                    timeData = "&c" + time[index] + " " + timeString + "&7, ";
                }
                // Prepending reverses the slot order so the largest unit prints first: {5, 0, 2,
                // 0} builds "2 hours, 5 seconds, " before trimming.
                data = timeData + data;
            }
            // Only the final comma and space are cut, so the last "&7" stays, as in "&c2 hours&7".
            if (data.endsWith(", ")) {
                data = data.substring(0, data.length() - 2);
            }
            return data;
        } else {
            if (raw) {
                return time[3] + " days, " + time[2] + " hours, " + time[1] + " minutes, " + time[0] + " seconds.";
            }
            String data = "";
            for (int index = 0; index < time.length; index++) {
                String timeData = "";
                if (time[index] != 0) {
                    String timeString = "";
                    switch (index) {
                        case 0 -> timeString = time[index] == 1 ? "second" : "seconds";
                        case 1 -> timeString = time[index] == 1 ? "minute" : "minutes";
                        case 2 -> timeString = time[index] == 1 ? "hour" : "hours";
                        case 3 -> timeString = time[index] == 1 ? "day" : "days";
                        default -> {
                        }
                    }
                    timeData = time[index] + " " + timeString + ", ";
                }
                data = timeData + data;
            }
            if (data.endsWith(", ")) {
                data = data.substring(0, data.length() - 2);
            }
            return data;
        }
    }

    public static long[] splitDuration(final Duration duration) {
        // Sub-second precision is dropped because only getSeconds is passed on.
        return splitDuration(duration.getSeconds());
    }

    public static long[] splitDuration(final long duration) {
        // Each step converts the total to the next unit with truncation, then subtracts back to
        // get the remainder. For example, 90061 s gives 1501 min and 1 s, then 25 h and 1 min,
        // then 1 day and 1 h, which returns {1, 1, 1, 1}.
        long minutes = TimeUnit.SECONDS.toMinutes(duration);
        long secondsLeft = duration - TimeUnit.MINUTES.toSeconds(minutes);
        long hours = TimeUnit.MINUTES.toHours(minutes);
        long minutesLeft = minutes - TimeUnit.HOURS.toMinutes(hours);
        long days = TimeUnit.HOURS.toDays(hours);
        long hoursLeft = hours - TimeUnit.DAYS.toHours(days);
        return new long[] { secondsLeft, minutesLeft, hoursLeft, days };
    }

}
