/*
 * Holds each cave setting as a field with a built-in default, read from a YAML file, caves.yml
 * when built from a folder path. After loading, onLoaded hands each field's current value to
 * tellural.check under its key and stores the result, passing some through config.inRange or
 * config.atLeast first. Getter and setter pairs expose the fields; tromometry reads the type list,
 * the enable flag, the cave 5 values and the fill block through them. The block fields resolve
 * through the plugin's block access unless LogOutput.debugEnabled is set, in which case they stay
 * null.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.Material;

// Contains all the caves settings
public class tubwoman extends AbstractConfigFile {

    /**
     * Cave type numbers; onLoaded puts 5 in when the list is empty, and tromometry carves only
     * when 5 is present.
     */
    private List<Integer> caveTypes = new ArrayList<Integer>();

    // Toggles
    private boolean cavesEnabled = true;
    private int spawnRate = 50;
    private boolean waterStreamsEnabled = true;
    private boolean lavaStreamsEnabled = true;

    private boolean waterCavesEnabled = false;

    // Blocks
    private IBlockAccess blockAccess = LogOutput.debugEnabled ? null : LegacyRealisticWorldGenerator.get().getBlockAccess();
    /**
     * Relies on blockAccess being set on the line above, since field initialisers run in textual
     * order; moved above it, blockAccess would still be null here.
     */
    private IBlockData lavaBlock = LogOutput.debugEnabled ? null : blockAccess.dataOf(Material.LAVA);
    /**
     * Defaults to cave air; tromometry passes it through treasurers() to the block selector.
     */
    private IBlockData fillBlock = LogOutput.debugEnabled ? null : blockAccess.dataOf(Material.CAVE_AIR);

    // Cave 1
    private int cave1RandomChance = 500;
    private int cave1ChanceOne = 45;
    private int cave1ChanceTwo = 5;
    private int cave1LavaMin = 5;
    private int cave1LavaMax = 22;
    private int cave1RadiusMin = 1;
    private int cave1RadiusMax = 4;
    private int cave1AirhitsMin = 10;
    private int cave1AirhitsMax = 70;

    /**
     * Like cave 1's random chance, this must pass atLeast 1 on load.
     */
    private int cave2ChanceRandom = 500;
    private int cave2ChanceOne = 3;
    private int cave2LavaMin = 5;
    private int cave2LavaMax = 22;
    private int cave2LengthMin = 50;
    private int cave2LengthMax = 150;

    // Cave 3
    private int cave3Frequency = 1;
    private int cave3Octaves = 1;
    private int cave3Amplitude = 1;
    private int cave3Lava = 6;

    // Cave 4
    private int cave4Frequency = 2;
    private int cave4MaxNoise = 128;
    private int cave4MaxHeight = 4;
    private int cave4Lava = 7;

    // Cave 5
    private int cave5Radius = 3;
    /**
     * Stored as read; tromometry clamps it to 1..6 when it is used.
     */
    private int cave5Iterations = 1;
    private int cave5Heights1 = 64;
    private int cave5Heights2 = 32;
    private int cave5Heights3 = 16;
    private int cave5Lava = 7;

    /**
     * Cave 6 fields mirror cave 5 but are read under the cave.6 keys.
     */
    private int cave6Radius = 3;
    private int cave6Iterations = 2;
    private int cave6Heights1 = 64;
    private int cave6Heights2 = 32;
    private int cave6Heights3 = 16;
    private int cave6Lava = 7;

    private int cave7Lava = 7;
    private double cave7Density = 0.7d;
    private double cave7Scale = 0.08d;
    private double cave7Frequency = 0.025d;
    private double cave7Amplitude = 8192d;

    /**
     * Reports to a LoggingValidationSink under the name caves-config; used only by the inRange and
     * atLeast checks in onLoaded.
     */
    private final OptionValidator config = new OptionValidator("caves-config", new LoggingValidationSink());

    /**
     * Builds a YAML config without passing a file here.
     */
    public tubwoman() {
        super(ConfigType.YAML);
    }

    /**
     * Resolves caves.yml inside the given folder, so folder worlds gives worlds/caves.yml.
     */
    public tubwoman(final String folderString) {
        this(new File(folderString, "caves.yml"));
    }

    public tubwoman(final File file) {
        super(ConfigType.YAML, file);
    }

    /**
     * Each step passes the field's current value to tellural.check with its key and stores the
     * result, so on a first load the defaults declared above are what get passed in.
     */
    @Override
    protected void onLoaded() {
        // Seeds the list with 5 before the lookup, so the value handed in for caves.types is [5]
        // when nothing else was set; 5 is the type tromometry checks for.
        if (caveTypes.isEmpty()) {
            caveTypes.add(5);
        }

        // The type list is checked against 1 to 7 through config.inRange.
        caveTypes = config.inRange("caves.types", tellural.check("caves.types", caveTypes), 1, 7);

        cavesEnabled = tellural.check("caves.enabled", cavesEnabled);

        spawnRate = tellural.check("caves.spawnrate", spawnRate);

        waterCavesEnabled = tellural.check("caves.water_caves.enabled", waterCavesEnabled);

        // Blocks
        lavaBlock = LogOutput.debugEnabled ? null : blockAccess.dataOf(tellural.check("caves.lava.block", lavaBlock.asString()));
        // When LogOutput.debugEnabled is set, blockAccess and both block fields are null, so the
        // ternaries skip asString and dataOf; otherwise the block's string form goes to
        // tellural.check and the answer is resolved back to block data.
        fillBlock = LogOutput.debugEnabled ? null : blockAccess.dataOf(tellural.check("caves.fill.block", fillBlock.asString()));

        // Cave 1
        cave1RandomChance = config.atLeast("caves.cave.1.chance.random", tellural.check("caves.cave.1.chance.random", cave1RandomChance), 1);

        // Cave 1 chances one and two are stored without a range check.
        cave1ChanceOne = tellural.check("caves.cave.1.chance.one", cave1ChanceOne);
        cave1ChanceTwo = tellural.check("caves.cave.1.chance.two", cave1ChanceTwo);
        // Each lava bound is checked alone against 0..255; min and max are not compared with each
        // other.
        cave1LavaMin = config.inRange("caves.cave.1.lava.min", tellural.check("caves.cave.1.lava.min", cave1LavaMin), 0, 255);
        cave1LavaMax = config.inRange("caves.cave.1.lava.max", tellural.check("caves.cave.1.lava.max", cave1LavaMax), 0, 255);
        // Radius and airhits bounds must pass atLeast 0.
        cave1RadiusMin = config.atLeast("caves.cave.1.radius.min", tellural.check("caves.cave.1.radius.min", cave1RadiusMin), 0);
        cave1RadiusMax = config.atLeast("caves.cave.1.radius.max", tellural.check("caves.cave.1.radius.max", cave1RadiusMax), 0);
        cave1AirhitsMin = config.atLeast("caves.cave.1.airhits.min", tellural.check("caves.cave.1.airhits.min", cave1AirhitsMin), 0);
        cave1AirhitsMax = config.atLeast("caves.cave.1.airhits.max", tellural.check("caves.cave.1.airhits.max", cave1AirhitsMax), 0);

        // Cave 2
        cave2ChanceRandom = config.atLeast("caves.cave.2.chance.random", tellural.check("caves.cave.2.chance.random", cave2ChanceRandom), 1);

        cave2ChanceOne = tellural.check("caves.cave.2.chance.one", cave2ChanceOne);
        cave2LavaMin = config.inRange("caves.cave.2.lava.min", tellural.check("caves.cave.2.lava.min", cave2LavaMin), 0, 255);
        cave2LavaMax = config.inRange("caves.cave.2.lava.max", tellural.check("caves.cave.2.lava.max", cave2LavaMax), 0, 255);
        // Cave 2 lengths are checked against 0..255, which the default max of 150 satisfies.
        cave2LengthMin = config.inRange("caves.cave.2.length.min", tellural.check("caves.cave.2.length.min", cave2LengthMin), 0, 255);
        cave2LengthMax = config.inRange("caves.cave.2.length.max", tellural.check("caves.cave.2.length.max", cave2LengthMax), 0, 255);

        // Cave 3
        cave3Frequency = tellural.check("caves.cave.3.frequency", cave3Frequency);
        cave3Octaves = tellural.check("caves.cave.3.octaves", cave3Octaves);
        cave3Amplitude = tellural.check("caves.cave.3.amplitude", cave3Amplitude);
        // Of cave 3's settings only lava is range-checked.
        cave3Lava = config.inRange("caves.cave.3.lava", tellural.check("caves.cave.3.lava", cave3Lava), 0, 255);

        // Cave 4
        cave4Frequency = tellural.check("caves.cave.4.frequency", cave4Frequency);
        cave4MaxNoise = tellural.check("caves.cave.4.max_noise", cave4MaxNoise);
        cave4MaxHeight = tellural.check("caves.cave.4.max_height", cave4MaxHeight);
        cave4Lava = config.inRange("caves.cave.4.lava", tellural.check("caves.cave.4.lava", cave4Lava), 0, 255);
        // Cave 5
        cave5Radius = tellural.check("caves.cave.5.radius", cave5Radius);
        cave5Iterations = tellural.check("caves.cave.5.iterations", cave5Iterations);
        cave5Heights1 = tellural.check("caves.cave.5.heights.1", cave5Heights1);
        cave5Heights2 = tellural.check("caves.cave.5.heights.2", cave5Heights2);
        cave5Heights3 = tellural.check("caves.cave.5.heights.3", cave5Heights3);
        // Cave 5 lava is checked against 0..255, while radius, iterations and heights are stored
        // as read.
        cave5Lava = config.inRange("caves.cave.5.lava", tellural.check("caves.cave.5.lava", cave5Lava), 0, 255);

        // Cave 6
        cave6Radius = tellural.check("caves.cave.6.radius", cave6Radius);
        cave6Iterations = tellural.check("caves.cave.6.iterations", cave6Iterations);
        cave6Heights1 = tellural.check("caves.cave.6.heights.1", cave6Heights1);
        cave6Heights2 = tellural.check("caves.cave.6.heights.2", cave6Heights2);
        cave6Heights3 = tellural.check("caves.cave.6.heights.3", cave6Heights3);
        cave6Lava = config.inRange("caves.cave.6.lava", tellural.check("caves.cave.6.lava", cave6Lava), 0, 255);

        // Cave 7
        cave7Lava = tellural.check("caves.cave.7.lava", cave7Lava);
        // Cave 7 values, lava included, are stored without range checks, unlike the lava of caves
        // 3 to 6.
        cave7Density = tellural.check("caves.cave.7.density", cave7Density);
        cave7Scale = tellural.check("caves.cave.7.scale", cave7Scale);
        cave7Frequency = tellural.check("caves.cave.7.frequency", cave7Frequency);
        cave7Amplitude = tellural.check("caves.cave.7.amplitude", cave7Amplitude);

        // Streams
        waterStreamsEnabled = tellural.check("caves.streams.water.enabled", waterStreamsEnabled);
        // Stream toggles are read last, after every cave block.
        lavaStreamsEnabled = tellural.check("caves.streams.lava.enabled", lavaStreamsEnabled);

    }

    /**
     * Returns the stored list itself, so a caller adding or removing types changes this config
     * directly.
     */
    public List<Integer> hearthstones() {
        return caveTypes;
    }

    /**
     * Keeps the caller's list reference without the 1..7 check onLoaded applies.
     */
    public void polyparasitism(List<Integer> caveType) {
        this.caveTypes = caveType;
    }

    /**
     * tromometry does nothing when this is false.
     */
    public boolean expressionless() {
        return cavesEnabled;
    }

    public void polyparasitism(boolean enabled) {
        this.cavesEnabled = enabled;
    }

    public int usee() {
        return spawnRate;
    }

    /**
     * polyparasitism, storefront, hyperintelligence and tellural are overloaded, so the argument
     * type picks the field: polyparasitism(3) sets the spawn rate while polyparasitism(3.0) sets
     * cave 7 density.
     */
    public void polyparasitism(int spawnRate) {
        this.spawnRate = spawnRate;
    }

    /**
     * Null when LogOutput.debugEnabled is set.
     */
    public IBlockData subfamily() {
        return lavaBlock;
    }

    public IBlockData treasurers() {
        return fillBlock;
    }

    public boolean sectioplanography() {
        return waterCavesEnabled;
    }

    public void storefront(boolean enabled) {
        this.waterCavesEnabled = enabled;
    }

    public int hypoprosexia() {
        return cave1RandomChance;
    }

    /**
     * Setters store values directly without onLoaded's checks, so storefront(0) leaves
     * cave1RandomChance at 0 though loading requires at least 1.
     */
    public void storefront(int cave1RandomChance) {
        this.cave1RandomChance = cave1RandomChance;
    }

    public int commissionerships() {
        return cave1ChanceOne;
    }

    public void hyperintelligence(int cave1ChanceOne) {
        this.cave1ChanceOne = cave1ChanceOne;
    }

    public int pyrolite() {
        return cave1ChanceTwo;
    }

    public void tellural(int cave1ChanceTwo) {
        this.cave1ChanceTwo = cave1ChanceTwo;
    }

    public int mako() {
        return cave1LavaMin;
    }

    public void gelilah(int cave1LavaMin) {
        this.cave1LavaMin = cave1LavaMin;
    }

    public int taxatively() {
        return cave1LavaMax;
    }

    public void rhynchotous(int cave1LavaMax) {
        this.cave1LavaMax = cave1LavaMax;
    }

    public int noisemake() {
        return cave1RadiusMin;
    }

    public void soixantine(int cave1RadiusMin) {
        this.cave1RadiusMin = cave1RadiusMin;
    }

    public int disinhabit() {
        return cave1RadiusMax;
    }

    public void angiosymphysis(int cave1RadiusMax) {
        this.cave1RadiusMax = cave1RadiusMax;
    }

    public int obtusangular() {
        return cave1AirhitsMin;
    }

    public void preblessed(int cave1AirhitsMin) {
        this.cave1AirhitsMin = cave1AirhitsMin;
    }

    public int sox() {
        return cave1AirhitsMax;
    }

    public void parapdia(int cave1AirhitsMax) {
        this.cave1AirhitsMax = cave1AirhitsMax;
    }

    public int veinulet() {
        return cave2ChanceRandom;
    }

    public void prettiness(int cave2ChanceRandom) {
        this.cave2ChanceRandom = cave2ChanceRandom;
    }

    public int bawdry() {
        return cave2ChanceOne;
    }

    public void squirely(int cave2ChanceOne) {
        this.cave2ChanceOne = cave2ChanceOne;
    }

    public int desuvre() {
        return cave2LavaMin;
    }

    public void kabukis(int cave2LavaMin) {
        this.cave2LavaMin = cave2LavaMin;
    }

    public int faqir() {
        return cave2LavaMax;
    }

    public void encroachments(int cave2LavaMax) {
        this.cave2LavaMax = cave2LavaMax;
    }

    public int clubwood() {
        return cave2LengthMin;
    }

    public void overappreciation(int cave2LengthMin) {
        this.cave2LengthMin = cave2LengthMin;
    }

    public int stipules() {
        return cave2LengthMax;
    }

    public void hearthstones(int cave2LengthMax) {
        this.cave2LengthMax = cave2LengthMax;
    }

    public int egophony() {
        return cave3Frequency;
    }

    public void expressionless(int cave3Frequency) {
        this.cave3Frequency = cave3Frequency;
    }

    public int tetanism() {
        return cave3Octaves;
    }

    public void usee(int cave3Octaves) {
        this.cave3Octaves = cave3Octaves;
    }

    public int aliesterase() {
        return cave3Amplitude;
    }

    public void subfamily(int cave3Amplitude) {
        this.cave3Amplitude = cave3Amplitude;
    }

    public int mayhem() {
        return cave3Lava;
    }

    public void treasurers(int cave3Lava) {
        this.cave3Lava = cave3Lava;
    }

    public int herbarism() {
        return cave4Frequency;
    }

    public void sectioplanography(int cave4Frequency) {
        this.cave4Frequency = cave4Frequency;
    }

    public int nonveraciously() {
        return cave4MaxNoise;
    }

    public void hypoprosexia(int cave4MaxNoise) {
        this.cave4MaxNoise = cave4MaxNoise;
    }

    public int jumpily() {
        return cave4MaxHeight;
    }

    public void commissionerships(int cave4MaxHeight) {
        this.cave4MaxHeight = cave4MaxHeight;
    }

    public int fuchsone() {
        return cave4Lava;
    }

    public void pyrolite(int cave4Lava) {
        this.cave4Lava = cave4Lava;
    }

    /**
     * tromometry uses this as the sphere radius for every carving pass.
     */
    public int druxiness() {
        return cave5Radius;
    }

    public void mako(int cave5Radius) {
        this.cave5Radius = cave5Radius;
    }

    /**
     * Read by tromometry as the pass count before clamping.
     */
    public int singsing() {
        return cave5Iterations;
    }

    public void taxatively(int cave5Iterations) {
        this.cave5Iterations = cave5Iterations;
    }

    /**
     * Weight of the broadest of the three Y noise terms in tromometry.
     */
    public int swingier() {
        return cave5Heights1;
    }

    public void noisemake(int cave5Heights1) {
        this.cave5Heights1 = cave5Heights1;
    }

    public int meltdown() {
        return cave5Heights2;
    }

    public void disinhabit(int cave5Heights2) {
        this.cave5Heights2 = cave5Heights2;
    }

    public int urethratome() {
        return cave5Heights3;
    }

    public void obtusangular(int cave5Heights3) {
        this.cave5Heights3 = cave5Heights3;
    }

    /**
     * tromometry hands this to the block selector on every carved block.
     */
    public int criddle() {
        return cave5Lava;
    }

    public void sox(int cave5Lava) {
        this.cave5Lava = cave5Lava;
    }

    public int reincline() {
        return cave6Radius;
    }

    public void veinulet(int cave6Radius) {
        this.cave6Radius = cave6Radius;
    }

    public int underlier() {
        return cave6Iterations;
    }

    public void bawdry(int cave6Iterations) {
        this.cave6Iterations = cave6Iterations;
    }

    public int unduplicative() {
        return cave6Heights1;
    }

    public void desuvre(int cave6Heights1) {
        this.cave6Heights1 = cave6Heights1;
    }

    public int aru() {
        return cave6Heights2;
    }

    public void faqir(int cave6Heights2) {
        this.cave6Heights2 = cave6Heights2;
    }

    public int drunkenness() {
        return cave6Heights3;
    }

    public void clubwood(int cave6Heights3) {
        this.cave6Heights3 = cave6Heights3;
    }

    public int peerhood() {
        return cave6Lava;
    }

    public void stipules(int cave6Lava) {
        this.cave6Lava = cave6Lava;
    }

    public int spiculation() {
        return cave7Lava;
    }

    public void egophony(int cave7Lava) {
        this.cave7Lava = cave7Lava;
    }

    public double rakhal() {
        return cave7Density;
    }

    public void polyparasitism(double cave7Density) {
        this.cave7Density = cave7Density;
    }

    public double classicised() {
        return cave7Scale;
    }

    public void storefront(double cave7Scale) {
        this.cave7Scale = cave7Scale;
    }

    public double unfreeing() {
        return cave7Frequency;
    }

    public void hyperintelligence(double cave7Frequency) {
        this.cave7Frequency = cave7Frequency;
    }

    public double erithacus() {
        return cave7Amplitude;
    }

    public void tellural(double cave7Amplitude) {
        this.cave7Amplitude = cave7Amplitude;
    }

    public boolean lysogenesis() {
        return waterStreamsEnabled;
    }

    public void hyperintelligence(boolean waterStreamsEnabled) {
        this.waterStreamsEnabled = waterStreamsEnabled;
    }

    public boolean ostreophagous() {
        return lavaStreamsEnabled;
    }

    /**
     * tellural(boolean) sets lava streams, while tellural(int) and tellural(double) set cave 1
     * chance two and cave 7 amplitude.
     */
    public void tellural(boolean lavaStreamsEnabled) {
        this.lavaStreamsEnabled = lavaStreamsEnabled;
    }

}
