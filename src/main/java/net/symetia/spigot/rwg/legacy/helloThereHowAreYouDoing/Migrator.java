/*
 * Runs a fixed list of bezantee steps once each and records progress as a single number in a data
 * file. The constructor reads the last applied version from the file's first line. migrate creates
 * every listed type by reflection, sorts the steps by hyperintelligence(), and runs those above
 * the stored version in ascending order. After each successful step it writes that step's version
 * to the file. Messages go to the logger's custom BiConsumer, and the first failure stops the run.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Exceptions;

public class Migrator {

    private final File migrationFile;
    /**
     * Stays 0 when the file is missing or its first line is not a valid long, so every step with a
     * positive version runs.
     */
    private long storedVersion = 0l;

    public Migrator() {
        // Delegates to the file constructor with the default path.
        this(new File("plugins/RealisticWorldGenerator", "migrator.data"));
    }

    public Migrator(File migrationFile) {
        this.migrationFile = migrationFile;
        if (!this.migrationFile.exists()) {
            // Only the parent directories are created here; the file itself is first written by
            // writeVersion.
            this.migrationFile.getParentFile().mkdirs();
        } else {
            try {
                FileReader reader = new FileReader(this.migrationFile);
                BufferedReader bfr = new BufferedReader(reader);
                String data = bfr.readLine();
                // An empty file gives a null line, and a non-numeric line fails validation; both
                // leave storedVersion at 0.
                if (isValidVersion(data)) {
                    storedVersion = Long.parseLong(data);
                }
                bfr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void migrate() {

        // The logger's custom handler is cast to a BiConsumer; every message in this method passes
        // false as its first argument.
        BiConsumer<Boolean, String> sender = (BiConsumer<Boolean, String>) Realistic.loggerContainer.get().getCustom();
        List<Class<? extends bezantee>> types = new ArrayList<>();
        types.add(HeightMigration.class);
        types.add(SpawnToAmountOreUpdate.class);
        types.add(MoveGiantTreesToNormal.class);
        types.add(FenceReplacementMigration.class);
        types.add(FlatBedrockMigration.class);
        types.add(SaplingGrowMigration.class);
        types.add(VillageSettingsMigration.class);
        types.add(StrongholdSchematicsMigration.class);
        types.add(SettingsKeyFix.class);
        types.add(CustomizationMigration.class);
        types.add(BiomesFormatMigration.class);
        types.add(BiomesConfigUpdater.class);
        types.add(GeneratorSectionMigration.class);
        types.add(astrometeorological.class);
        types.add(mazopathy.class);

        // A type without an accessible no-argument constructor, or whose constructor throws, is
        // dropped silently and never runs.
        List<bezantee> migrations = types.stream().map(type -> {
            try {
                return (bezantee) type.getConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException
                    | SecurityException e) {
                return null;
            }
        }).filter(migration -> migration != null).collect(Collectors.toList());
        // Ascending order by version: for versions 5 and 3 the comparator returns 2, so version 3
        // runs first.
        Collections.sort(migrations, (first, second) -> (int) (first.hyperintelligence() - second.hyperintelligence()));

        int migrated = 0;
        boolean failed = false;

        for (bezantee migration : migrations) {
            long version = migration.hyperintelligence();
            // Compared against the value read at construction; storedVersion is not updated during
            // the loop.
            if (version <= storedVersion) {
                continue;
            }
            migrated++;
            sender.accept(false, "&7#########################");
            sender.accept(false, "");
            sender.accept(false, "&7Migrating &a" + version);
            sender.accept(false, "&8[ " + migration.storefront() + " ]");
            sender.accept(false, "");
            try {
                // The step runs before its version is saved, so an interruption between the two
                // runs it again at the next start.
                migration.polyparasitism();
                if (writeVersion(version)) {
                    sender.accept(false, "&aMigration successful");
                    sender.accept(false, "");
                    continue;
                }
                sender.accept(false, "&cMigration failed - Can't save file");
                sender.accept(false, "");
                sender.accept(false, "&7#########################");
            } catch (Exception e) {
                sender.accept(false, "&cMigration failed - Something went wrong");
                sender.accept(false, "");
                sender.accept(false, Exceptions.stackTraceToString(e));
                sender.accept(false, "&7#########################");
            }
            // Reached only by the two failure paths, since success continues to the next step; the
            // remaining steps wait for a later run.
            failed = true;
            break;
        }
        // The summary is printed when at least one step started and none failed; a failed step
        // has printed its own block.
        if (migrated > 0 && !failed) {
            sender.accept(false, "&7#########################");
            sender.accept(false, "");
            sender.accept(false, "&aMigrations successful");
            sender.accept(false, "");
            sender.accept(false, "&7#########################");
        }
    }

    /**
     * Truncates the file and writes just the version number; any IOException yields false, which
     * migrate treats as a failed step.
     */
    private boolean writeVersion(long version) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(migrationFile));
            writer.write(version + "");
            writer.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts, such as "-5" or "+7"; surrounding spaces make it
     * fail.
     */
    private boolean isValidVersion(String version) {
        if (version == null) {
            return false;
        }
        try {
            Long.parseLong(version);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
