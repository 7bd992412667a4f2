/*
 * Wraps one configuration object created by a ConfigType, exposes its root section and has an
 * optional backing file. initialize runs beforeLoad, then load, then save, so the state the hooks
 * leave after loading is written straight back. Without a file, load only calls onLoaded and save
 * only calls beforeSave, so the hooks still run in the same order. Errors from reading or writing
 * are logged, not thrown.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Exceptions;

public abstract class AbstractConfigFile {

    /**
     * Stays -1, and the label stays empty, until the package-private setters are called.
     */
    private long version = -1;
    private String label = "";

    private final ConfigType provider;

    protected final ILogger logger = Realistic.loggerContainer.get();

    protected final File file;
    protected final BaseConfig config;
    protected final BaseSection tellural;

    public AbstractConfigFile(final ConfigType provider) {
        this(provider, null);
    }

    public AbstractConfigFile(final ConfigType provider, final File file) {

        this.provider = provider;
        this.file = file;

        config = provider.create();
        // The root section is fetched once at construction and kept for getSection.
        tellural = config.asSection().get();

    }

    void setVersion(long version) {
        this.version = version;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public BaseConfig getConfig() {
        return config;
    }

    public BaseSection getSection() {
        return tellural;
    }

    protected void beforeLoad() {}

    /**
     * beforeLoad runs before anything is read, and save comes last so the file ends up with the
     * state onLoaded left behind.
     */
    public void initialize() {
        beforeLoad();
        load();
        save();
    }

    public void initialize(final File file) {
        beforeLoad();
        load(file);
        save(file);
    }

    public final long getVersion() {
        return version;
    }

    public final String getLabel() {
        return label;
    }

    public ConfigType getProvider() {
        return provider;
    }

    public File getFile() {
        return file;
    }

    public boolean hasFile() {
        return file != null;
    }

    /**
     * Throws NullPointerException when no file was given, so check hasFile first.
     */
    public boolean fileExists() {
        return file.exists();
    }

    protected void beforeSave() {}

    public void save() {

        if (!hasFile()) {
            beforeSave();
            return;
        }

        save(file);

    }

    public void save(final File file) {
        beforeSave();
        try {
            config.save(file);
        } catch (Throwable e) {
            // In debug mode the full stack trace goes to LogOutput's error output instead of the
            // logger, and the logger is skipped.
            if (LogOutput.debugEnabled) {
                LogOutput.errorOutput.accept(Exceptions.stackTraceToString(e));
                return;
            }
            logger.log(e);
        }
    }

    protected void onMissingFile() {
        onLoaded();
    }

    protected void onLoaded() {}

    protected void load() {

        if (!hasFile()) {
            onLoaded();
            return;
        }

        load(file);

    }

    /**
     * The existence check uses the argument, not this object's file. With a missing file the
     * default onMissingFile already calls onLoaded, so onLoaded runs twice and must replace, not
     * add to, what the first run loaded.
     */
    public void load(final File file) {
        if (!file.exists()) {
            onMissingFile();
        }
        try {
            // Runs even when the file is missing; a failed read is only logged and onLoaded still
            // follows.
            config.load(file);
        } catch (Throwable e) {
            logger.log(e);
        }
        onLoaded();
    }

}
