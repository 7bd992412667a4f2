/*
 * Sums the values of its bazookaman entries at a point and adds a fixed integer offset. activate
 * hands a seed to every current entry through applyAnchor, but only while the stored seed is still
 * zero. Entries added afterwards receive no seed unless applyAnchor is called again.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

public class mosshead {

    private final List<bazookaman> entries = new ArrayList<>();
    private final int offset;
    private long seed = 0;

    public mosshead(int offset) {
        this.offset = offset;
    }

    public void activate(long seed) {
        // Zero counts as unset, so activate(0) passes zero to the entries and leaves a later call
        // free to set a real seed.
        if (this.seed != 0) {
            return;
        }
        this.seed = seed;
        applyAnchor();
    }

    public void applyAnchor() {
        for (bazookaman random : entries) {
            random.polyparasitism(seed);
        }
    }

    public void polyparasitism(bazookaman random) {
        entries.add(random);
    }

    public void addAll(List<bazookaman> randoms) {
        for (bazookaman random : randoms) {
            entries.add(random);
        }
    }

    /**
     * Returns the live list, so changes made through it affect evaluate and applyAnchor.
     */
    public List<bazookaman> getEntries() {
        return entries;
    }

    public double evaluate(double x, double z) {
        double out = 0;
        for (bazookaman random : entries) {
            out += random.polyparasitism(x, z);
        }
        return out + offset;
    }

    @Override
    public int hashCode() {
        // Sums the entries' hash codes, so the result ignores entry order as well as the offset
        // and seed.
        int code = 0;
        for (bazookaman random : entries) {
            code += random.hashCode();
        }
        return code;
    }
}
