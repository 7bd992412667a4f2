/*
 * A list of strings that converts '&' color codes to section-sign codes when entries are set,
 * added, removed or checked for. Each of these routes through colorize, so stored entries and
 * lookup arguments match in form. toRaw reverses the conversion by replacing every section sign
 * with '&'.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class ColoredLines extends ArrayList<String> {

    private static final long serialVersionUID = 1310623158005774539L;

    /**
     * Adds each element in order through addColored, so the new list holds translated copies.
     */
    public static ColoredLines fromList(List<String> list) {
        ColoredLines cLines = new ColoredLines();
        for (int a = 0; a < list.size(); a++) {
            cLines.addColored(list.get(a));
        }
        return cLines;
    }

    @Override
    public String set(final int index, final String value) {
        return super.set(index, colorize(value));
    }

    public boolean addColored(final String value) {
        return super.add(colorize(value));
    }

    /**
     * A value without the reset marker is translated whole. Otherwise it is split on that marker.
     * In a piece holding the continue marker, the text before the marker stays raw and the text
     * after it is translated. Pieces without it are appended raw, and both markers are dropped.
     * Example: "&a%!RESETCOLOR!%x%!CONTINUECOLOR!%&b" splits into "&a" and "x%!CONTINUECOLOR!%&b",
     * giving "&ax§b".
     */
    private String colorize(String value) {
        if (!value.contains("%!RESETCOLOR!%")) {
            return translate(value);
        }
        StringBuilder result = new StringBuilder();
        for (String line : value.split("%!RESETCOLOR!%")) {
            if (line.contains("%!CONTINUECOLOR!%")) {
                String[] splitted = line.split("%!CONTINUECOLOR!%", -1);
                result.append(splitted[0]).append(translate(splitted[1]));
                continue;
            }
            result.append(line);
        }
        return result.toString();
    }

    @Override
    public void add(final int index, final String value) {
        super.add(index, colorize(value));
    }

    @Override
    public boolean add(final String value) {
        return addColored(value);
    }

    @Override
    public boolean remove(Object value) {
        if (value instanceof String) {
            // The argument is colorized first so raw '&' strings match stored entries.
            value = colorize((String) value);
        }
        return super.remove(value);
    }

    @Override
    public boolean contains(Object value) {
        if (value instanceof String) {
            // Same colorizing as remove, so a raw '&' string finds its stored, translated entry.
            value = colorize((String) value);
        }
        return super.contains(value);
    }

    public List<String> toRaw() {
        List<String> raw = new ArrayList<>();
        for (int a = 0; a < size(); a++) {
            // Every section sign becomes '&', including any that were already literal in the
            // input.
            raw.add(get(a).replace("§", "&"));
        }
        return raw;
    }

    private String translate(final String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
