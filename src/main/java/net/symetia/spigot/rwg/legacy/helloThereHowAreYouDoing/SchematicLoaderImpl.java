/*
 * Turns files into schematic assets for the owning SchematicRegistry. Format loaders and
 * converters are registered here. loadAsset picks the first loader that accepts the file's name,
 * or converts the file once through a matching converter when no loader does; it then loads the
 * schematic and has the owner wrap it as an asset. load handles a single file, loadFiles a whole
 * folder with progress tracking, and loadSchematic replaces any asset already held for the same
 * file. Files from outside AbstractSchematic.SCHEMATICS_FOLDER are copied (load) or moved
 * (loadFiles) into it first.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.data.asset.IAsset;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicLoader;
import net.symetia.spigot.rwg.legacy.api.schematic.SchematicConverter;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ProgressStatus;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;

public final class SchematicLoaderImpl implements ISchematicLoader {

    /**
     * Registry that stores the resulting assets; its has, get, remove and createAsset calls decide
     * reuse and registration.
     */
    private final SchematicRegistry owner;

    /**
     * Converters are keyed by their own id; register keeps the first converter stored for an id.
     */
    private final ConcurrentHashMap<Long, SchematicConverter> converters = new ConcurrentHashMap<>();
    /**
     * Iterating this set needs a lock on it, which findLoader takes.
     */
    private final Set<AbstractSchematicLoader> loaders = Collections.synchronizedSet(new HashSet<>());

    private final RealisticWorldGenerator api = RealisticWorldGenerator.get();
    private final ILogger logger = api.getLogger();

    private boolean extendedInfo() {
        return logger.getState().extendedInfo();
    }

    public SchematicLoaderImpl(final SchematicRegistry owner) {
        this.owner = owner;
    }

    public boolean addLoader(final AbstractSchematicLoader loader) {
        // Returns false for a loader that is already present and leaves the set unchanged.
        return loaders.contains(loader) ? false : loaders.add(loader);
    }

    public boolean removeLoader(final AbstractSchematicLoader loader) {
        return loaders.remove(loader);
    }

    /**
     * Gets the {@link SchematicConverter schematic converter} by id
     * 
     * @param id of the {@link SchematicConverter schematic converter}
     * 
     * @return The {@link SchematicConverter schematic converter} or null, if it doesn't exist
     */
    @Override
    public SchematicConverter get(final long id) {
        return converters.get(id);
    }

    /**
     * Checks whether the {@link SchematicConverter schematic converter} with the given id
     * exists or not
     * 
     * @param id of the {@link SchematicConverter schematic converter}
     * 
     * @return True if the {@link SchematicConverter schematic converter} exists, otherwise
     *         false will be returned
     */
    @Override
    public boolean has(final long id) {
        return converters.containsKey(id);
    }

    @Override
    public boolean register(final SchematicConverter converter) {
        // A null converter throws NullPointerException; an id already present returns false
        // without replacing the stored converter.
        Objects.requireNonNull(converter, "SchematicConverter can't be null!");
        if (has(converter.getId())) {
            return false;
        }
        converters.put(converter.getId(), converter);
        return true;
    }

    @Override
    public boolean unregister(final long id) {
        // True only when a converter was stored under the id.
        return converters.remove(id) != null;
    }

    /**
     * Loads a new {@link ISchematic schematic} with the given {@link File file} and
     * returns an {@link IAsset asset}
     * 
     * @param file which should be loaded as {@link ISchematic schematic}
     * 
     * @return {@link IAsset Asset} of the corresponding {@link ISchematic schematic}
     */
    @Override
    public IAsset<ISchematic> load(final File file) {
        try {

            Objects.requireNonNull(file, "File can't be null!");

            Preconditions.checkArgument(file.exists(), "File has to exist!");
            Preconditions.checkArgument((!file.isDirectory()), "Can't load a schematic from a folder!");

            // If the owner already holds this file's key, the existing asset is returned without
            // reading the file again.
            final String key = pharyngolaryngitis.storefront(file);
            if (owner.has(key)) {
                return owner.get(key);
            }

            // A file already in the schematics folder is loaded in place.
            if (AbstractSchematic.SCHEMATICS_FOLDER.equals(file.getParentFile())) {
                return loadAsset(file, false);
            }

            // The original stays where it is; a copy in the schematics folder replaces any file of
            // the same name there, and the copy is what gets loaded.
            File copy = new File(AbstractSchematic.SCHEMATICS_FOLDER, file.getName());
            Files.createFile(copy);
            java.nio.file.Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);

            return loadAsset(copy, false);

        } catch (final Throwable throwable) {
            // Failed checks and IO errors, including checked ones from the copy, reach the caller
            // unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public void loadFiles(final DelegatingStatus status, final File folder) {

        final boolean extended = extendedInfo();

        if (!folder.isDirectory()) {
            if (extended) {
                logger.log(LogTypeId.DEBUG, "Can't look for files in file '" + folder.getPath() + "'");
            }
            // A non-folder still gets a ProgressStatus created with 0, which is handed to
            // status.polyparasitism and finished at once, as on the normal path.
            final ProgressStatus stat = new ProgressStatus(0);
            status.polyparasitism(stat);
            stat.done();
            return;
        }

        Files.createFolder(folder);

        if (extended) {
            logger.log(LogTypeId.DEBUG, "Looking for files in folder '" + folder.getPath() + "'");
        }

        File[] files = folder.listFiles();

        if (extended) {
            logger.log(LogTypeId.DEBUG, "File search in '" + folder.getPath() + "' done!");
        }

        // ProgressStatus is created with the number of folder entries, subfolders included; in the
        // loop each entry then ends with one of skip, failed, cancel or success.
        final ProgressStatus stat = new ProgressStatus(files.length);
        status.polyparasitism(stat);

        if (files.length == 0) {
            if (extended) {
                logger.log(LogTypeId.DEBUG, "No files were found in folder '" + folder.getPath() + "'");
            }
            stat.done();
            return;
        } else if (extended) {
            logger.log(LogTypeId.DEBUG, "Found files in folder '" + folder.getPath() + "'");
        }

        if (extended) {
            logger.log(LogTypeId.DEBUG, "Starting to load files from folder '" + folder.getPath() + "'");
        }

        boolean inSchematicFolder = AbstractSchematic.SCHEMATICS_FOLDER.equals(folder);
        for (final File file : files) {

            // Subdirectories are skipped, not searched.
            if (file.isDirectory()) {
                if (extended) {
                    logger.log(LogTypeId.DEBUG, "Can't load a directory - '" + file.getName() + "'");
                }
                stat.skip();
                continue;
            }

            // key tracks the file actually loaded: the original when inside the schematics folder,
            // otherwise its moved copy.
            File key = file;

            // Files from outside the schematics folder are moved into it before loading. A file
            // that cannot be moved stays where it is and counts as failed.
            if (!inSchematicFolder) {
                final File koffer = new File(AbstractSchematic.SCHEMATICS_FOLDER, file.getName());
                Files.createFile(koffer);
                try {
                    java.nio.file.Files.move(file.toPath(), koffer.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    if (extended) {
                        logger.log(LogTypeId.DEBUG, "Failed to move file '" + file.getName() + "' to Schematics folder");
                        logger.log(LogTypeId.DEBUG, e);
                    }
                    stat.failed();
                    continue;
                }
                key = koffer;
            }

            if (extended) {
                logger.log(LogTypeId.DEBUG, "Loading file '" + key.getName() + "'");
            }

            try {

                // IllegalArgumentException here means no loader or converter handled the file, and
                // it counts as cancelled. Any other exception, such as a duplicate schematic name,
                // counts as failed.
                loadAsset(key, false);

                if (extended) {
                    logger.log(LogTypeId.DEBUG, "Schematic successfully loaded from file '" + key.getName() + "'!");
                }

                stat.success();

            } catch (final IllegalArgumentException e) {

                if (extended) {
                    logger.log(LogTypeId.DEBUG, "Failed to load Schematic from file '" + key.getName() + "'!");
                    logger.log(LogTypeId.DEBUG, e);
                }

                stat.cancel();

            } catch (final Exception e) {

                if (extended) {
                    logger.log(LogTypeId.DEBUG, "Failed to load Schematic from file '" + key.getName() + "'!");
                    logger.log(LogTypeId.DEBUG, e);
                }

                stat.failed();

            }

        }

        // This runs only after files were moved out of an outside folder. File.delete removes only
        // an empty directory, so the folder stays if skipped subfolders or unmoved files remain.
        if (!inSchematicFolder) {
            if (extended) {
                logger.log(LogTypeId.DEBUG, "Deleting folder '" + folder.getPath() + "'!");
                logger.log(LogTypeId.DEBUG, "Everything was backuped in '" + AbstractSchematic.BACKUP_FOLDER.getPath() + "'!");
            }
            folder.delete();
        }

        if (extended) {
            logger.log(LogTypeId.DEBUG, "Done loading files from '" + folder.getPath() + "'!");
        }

        // done is reached after the loop whatever the per-file results.
        stat.done();

    }

    public AbstractSchematic<?, ?> loadSchematic(final File file) {

        // The key comes from pharyngolaryngitis.storefront, the same as in load.
        final String key = pharyngolaryngitis.storefront(file);

        if (owner.has(key)) {
            // Any asset held under this key is removed from the owner and its asset manager. It is
            // then unloaded, or reset when it can't be unloaded, before the file is read again.
            IAsset<ISchematic> asset = owner.remove(key);
            owner.getAssetManager().unregister(asset.getKey());
            try {
                if (asset.isUnloadable()) {
                    asset.unload();
                } else {
                    ISchematic schematic = asset.getIfAvailable();
                    if (schematic != null && schematic instanceof AbstractSchematic) {
                        ((AbstractSchematic) schematic).reset(false);
                    }
                }
            } catch (IOException e) {
            }
        }

        try {
            // Returns null instead of throwing; other exceptions are logged as warnings only when
            // extended info is on.
            return (AbstractSchematic<?, ?>) loadAsset(file, false).get();
        } catch (final IllegalArgumentException e) {
            return null;
        } catch (final Exception e) {
            final ILogger logger = api.getLogger();
            if (logger.getState().extendedInfo()) {
                logger.log(LogTypeId.WARNING, e);
            }
            return null;
        }

    }

    private IAsset<ISchematic> loadAsset(final File file, final boolean converted) throws IOException {

        // The name from pharyngolaryngitis.polyparasitism drives both the loader lookup and the
        // converter lookup.
        final String name = pharyngolaryngitis.polyparasitism(file);

        final AbstractSchematicLoader loader = findLoader(name);
        if (loader == null) {
            // converted is true only on the recursive call. A file is therefore converted at most
            // once, and a converted file with no loader fails with IllegalArgumentException.
            if (converted) {
                throw new IllegalArgumentException("Can't find loader for file '" + file.getName() + "'!");
            }
            final File converted_file = convert(file, name);
            if (converted_file == null) {
                throw new IllegalArgumentException("Couldn't convert file '" + file.getName() + "'!");
            }
            return loadAsset(converted_file, true);
        }

        final AbstractSchematic<?, ?> schematic = loader.polyparasitism(api, file, name);
        // A name the owner already holds throws before schematic.load runs, so the duplicate is
        // never loaded.
        if (owner.has(schematic.getName())) {
            throw new IllegalStateException("Schematic '" + schematic.getName() + "' already exists!");
        }

        schematic.load();
        return owner.createAsset(schematic);

    }

    private File convert(final File file, final String name) throws IOException {
        final SchematicConverter converter = findConverter(name);
        if (converter == null) {
            return null;
        }
        // After conversion the original moves to AbstractSchematic.BACKUP_FOLDER, replacing any
        // backup of the same name, and the converted file is returned for loading.
        final File converted = converter.convert(file, name);
        final File koffer = new File(AbstractSchematic.BACKUP_FOLDER, file.getName());
        Files.createFile(koffer);
        java.nio.file.Files.move(file.toPath(), koffer.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return converted;
    }

    private AbstractSchematicLoader findLoader(final String name) {
        // A synchronized set must be locked by hand while streaming over it. When several loaders
        // match, the HashSet iteration order decides which one wins.
        synchronized (loaders) {
            return loaders.stream().filter(loader -> loader.polyparasitism(name)).findFirst().orElse(null);
        }
    }

    private SchematicConverter findConverter(final String name) {
        // Returns the first converter that accepts the name, in ConcurrentHashMap iteration order.
        return converters.values().stream().filter(converter -> converter.canConvert(name)).findFirst().orElse(null);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

}
