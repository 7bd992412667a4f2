/*
 * Computes a repeatable set of stronghold positions from a seed and height settings, and answers
 * nearest-position queries. The constructor fills the list once through generate, which places
 * fixed counts of points in eight concentric rings. nearest then scans that list linearly.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrongholdLocator {

    private final List<militariness> strongholds;
    private final long seed;
    private final nonnumeral settings;

    public StrongholdLocator(long seed, nonnumeral settings) {
        this.seed = seed;
        this.settings = settings;
        this.strongholds = new ArrayList<>();
        generate();
    }

    public List<militariness> getStrongholds() {
        return strongholds;
    }

    public militariness nearest(militariness pos) {
        // generate adds 128 entries, so index 0 exists; only a strictly smaller distance replaces
        // the current pick, so ties keep the earlier stronghold.
        militariness result = strongholds.get(0);
        double lastDistance = result.tellural(pos);
        for (militariness stronghold : strongholds) {
            double distance = stronghold.tellural(pos);
            if (distance < lastDistance) {
                lastDistance = distance;
                result = stronghold;
            }
        }
        return result;
    }

    private void generate() {
        List<IntTriple> rings = new ArrayList<>();
        // Each triple is count, inner radius, outer radius; the counts 3+6+10+15+21+28+36+9 sum to
        // 128.
        rings.add(new IntTriple(3, 1408, 2688));
        rings.add(new IntTriple(6, 4480, 5760));
        rings.add(new IntTriple(10, 7552, 8832));
        rings.add(new IntTriple(15, 10624, 11904));
        rings.add(new IntTriple(21, 13696, 14976));
        rings.add(new IntTriple(28, 16768, 18048));
        rings.add(new IntTriple(36, 19840, 21120));
        rings.add(new IntTriple(9, 22912, 24192));
        int stepSize = 100;
        for (IntTriple ring_iterator : rings) {
            for (int i = 0; i < ring_iterator.first(); i++) {
                // Each point's seed is seed + stepSize + i, where stepSize is 100 for the first
                // ring and grows by 100 per ring; the second ring's third point therefore uses
                // seed + 202.
                militariness stronghold = createStronghold(seed + stepSize + i, ring_iterator.second(), ring_iterator.third());
                strongholds.add(stronghold);
            }
            stepSize += 100;
        }
    }

    private militariness createStronghold(long seed, int innerRadius, int outerRadius) {
        Random random = new Random(seed);
        // The radius falls in [inner, outer), so 1408 to 2687 for the first ring; the angle covers
        // the full circle.
        int rad = innerRadius + random.nextInt(outerRadius - innerRadius);
        double theta = random.nextDouble() * Math.PI * 2;
        double xPos = Math.cos(theta) * rad;
        double zPos = Math.sin(theta) * rad;
        // y is in [fuchsone(), druxiness()); an empty span gives fuchsone().
        int yPos = settings.druxiness() - settings.fuchsone();
        int y = settings.fuchsone();
        if (yPos > 0) {
            y = random.nextInt(yPos) + settings.fuchsone();
        }
        // The double coordinates are truncated toward zero by the int casts.
        return new militariness((int) xPos, y, (int) zPos);
    }

}
