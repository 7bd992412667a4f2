/*
 * Mutable holder that pairs a fixed arsenophen context with a list of PositionedBlockData rules
 * and a list of Location targets; both lists are null until set, and the setters store the
 * caller's list references as given.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;

import org.bukkit.Location;

public class PlacementTargets {

    private final arsenophen context;

    private List<PositionedBlockData> rules;

    private List<Location> locations;

    public PlacementTargets(arsenophen context) {
        this.context = context;
    }

    public void setRules(List<PositionedBlockData> rules) {
        this.rules = rules;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public List<PositionedBlockData> getRules() {
        return rules;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public arsenophen getContext() {
        return context;
    }

}
