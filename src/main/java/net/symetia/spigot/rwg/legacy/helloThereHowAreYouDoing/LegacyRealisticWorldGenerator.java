/*
 * Loads a version-specific compatibility jar from the plugin lib folder, fetching or updating it
 * from a remote endpoint when needed, and then wires the loaded provider into block access, data
 * fixes, block placers, schematic services and plugin compatibility hooks. The constructor runs
 * the whole jar load and only records why it failed in loadFailure. Later, initialize either
 * prints a coloured failure notice chosen by that state, or takes the version access and data fix
 * handler from the provider and runs the registration steps in a fixed order. The provider and its
 * class loader are kept in containers; isApiLoaded checks them, and shutdown replaces them with
 * null and closes the loader.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Objects;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.VersionCompatibilityProvider;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataLoaderManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.block.impl.BlockAccessImpl;
import net.symetia.spigot.rwg.legacy.api.block.impl.BlockDataLoaderManagerImpl;
import net.symetia.spigot.rwg.legacy.api.block.impl.BlockDataPlacerManagerImpl;
import net.symetia.spigot.rwg.legacy.api.chest.IChestStorage;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.data.argument.ArgumentMap;
import net.symetia.spigot.rwg.legacy.api.data.argument.exception.ArgumentStack;
import net.symetia.spigot.rwg.legacy.api.data.asset.AssetManager;
import net.symetia.spigot.rwg.legacy.api.data.fix.IDataFixHandler;
import net.symetia.spigot.rwg.legacy.api.regeneration.IRegenerationHelper;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicStorage;
import net.symetia.spigot.rwg.legacy.api.util.data.JsonIO;
import net.symetia.spigot.rwg.legacy.api.util.java.reflect.InstanceBuilder;
import net.symetia.spigot.rwg.legacy.api.version.IVersionAccess;
import net.symetia.spigot.rwg.legacy.api.version.UnsupportedVersionException;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNumber;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LoggerState;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Streams;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key.Namespace;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("deprecation")
public final class LegacyRealisticWorldGenerator extends RealisticWorldGenerator {

    /*
     * Fields
     */
    
    private static final File apiJarFile = new File("plugins//RealisticWorldGenerator//lib//ApiCompat.jar");
    /**
     * Must equal the api number inside the jar's api.json exactly, and is also a path segment of
     * the fetch URL.
     */
    private static final int API_VERSION = 4;
    /**
     * Built during class initialisation from the API version and the fetch-formatted Minecraft
     * version, so the request path follows the running server version.
     */
    private static final String FETCH_URL = "https://compat.worldgen.example/rwg/fetch/" + API_VERSION + "/" + getMinecraftVersionForFetch();
    /**
     * Loaded reflectively from the compat jar by loadProviderFromJar, and must implement
     * VersionCompatibilityProvider there.
     */
    private static final String PROVIDER_CLASS_NAME = "net.symetia.spigot.rwg.legacy.api.impl.VersionCompatibilityProviderImpl";
    
    public static final Namespace NAMESPACE = Namespace.of("rwg");
    
    private final ILogger logger;
    
    /**
     * Empty until loadProviderFromJar succeeds; loadProvider and isApiLoaded use its presence to
     * tell whether the compat jar was loaded.
     */
    private final Container<VersionCompatibilityProvider> providerContainer = Container.of();
    /**
     * Holds the class loader that owns the provider's classes, so shutdown can close it.
     */
    private final Container<URLClassLoader> loaderContainer = Container.of();
    
    /**
     * Created in initialize, and left null if the provider failed to load.
     */
    private CompatibilityManagerImpl compatibilityManager;
    
    /**
     * Also set only by initialize, so it is null before that or after a failed load.
     */
    private DefaultChestStorage chestStorage;
    private final RegenerationHelperImpl regenerationHelper = new RegenerationHelperImpl();
    
    private final AssetManager assetManager;
    
    /**
     * Built by initBlockAccess from versionAccess and dataFixHandler, so it stays null until the
     * provider has supplied both.
     */
    private IBlockAccess blockAccess;
    
    /**
     * Both of these come from the provider in loadProvider.
     */
    private IVersionAccess versionAccess;
    private IDataFixHandler dataFixHandler;
    
    /**
     * Set by loadApi(ILogger) when loading fails. UNSUPPORTED and CONNECTION each get their own
     * notice; NONE after a failure falls to the generic support message.
     */
    private ConnectionState loadFailure = ConnectionState.NONE;
    
    /*
     * Constructor
     */
    
    public LegacyRealisticWorldGenerator(Plugin plugin, ILogger logger) {
        super(plugin);
        this.logger = logger;
        assetManager = new AssetManager(logger, bilinguality.treasurers);
        // The jar is located, updated and loaded here during construction, so any network access
        // happens before initialize is called; a failure is recorded rather than thrown.
        loadApi(logger);
    }
    
    /*
     * Initialization
     */
    
    public void initialize(Plugin plugin) {
        // Reads versionAccess and dataFixHandler from the provider, and every later step depends
        // on them; on a false result blockAccess, chestStorage and compatibilityManager stay null.
        if (!loadProvider(plugin, logger)) {
            return; // INFO: We can't do anything if our api fails to load
        }
        // Must follow loadProvider, since the block access is built from versionAccess and
        // dataFixHandler.
        initBlockAccess(plugin, logger);
        providerContainer.get().setup(this, plugin, logger);
        chestStorage = new DefaultChestStorage();
        // The rest of the order matters: data fixes need dataFixHandler, block data and parser
        // registration need blockAccess, and compatibility registration needs the manager created
        // here.
        compatibilityManager = new CompatibilityManagerImpl(plugin, this);
        registerDataFixes(plugin, logger);
        registerBlockData(plugin, logger);
        registerServices(plugin, logger);
        registerCompatibility(plugin, logger);
    }
    
    private void initBlockAccess(Plugin plugin, ILogger logger) {
        // Passes factories for the loader, parser and placer managers rather than instances; the
        // parser factory builds a StrictBlockDataParserManager and passes polyparasitism the
        // negation of bilinguality.sectioplanography.
        blockAccess = new BlockAccessImpl(logger, versionAccess.getConversionAccess(), dataFixHandler, BlockDataLoaderManagerImpl::new, (loaderLogger, access) -> {
            StrictBlockDataParserManager manager = new StrictBlockDataParserManager(loaderLogger, access);
            manager.polyparasitism(!bilinguality.sectioplanography);
            return manager;
        }, (placerLogger, access) -> {
            // The placer factory ignores its access argument and uses only the logger.
            return new BlockDataPlacerManagerImpl(placerLogger);
        });
    }
    
    private void registerDataFixes(Plugin plugin, ILogger logger) {
        // Fetched through the getter, so this uses the handler the provider supplied in
        // loadProvider.
        final IDataFixHandler dataFixHandler = getDataFixHandler();
        dataFixHandler.register(new SpawnDataFix(plugin));
        dataFixHandler.register(new ChunkDataFix(plugin));
        dataFixHandler.register(new StructureDataFix(plugin));
        dataFixHandler.register(new EntityDataFix(plugin));
        dataFixHandler.register(new BiomeDataFix(plugin));
        dataFixHandler.register(new WallStateFixer(plugin));
    }
    
    private void registerBlockData(Plugin plugin, ILogger logger) {
        
        final IBlockAccess blockAccess = getBlockAccess();
        // The NMS world access is shared by the special block loader and the player head placer.
        final INmsWorldAccess worldAccess = getVersionAccess().getNmsAccess().getWorldAccess();
        
        final IBlockDataLoaderManager loaderManager = blockAccess.getLoaderManager();
        loaderManager.register(new DefaultBlockDataLoader(plugin));
        loaderManager.register(new SpecialBlockLoader(worldAccess, plugin));
        
        final IBlockDataPlacerManager placerManager = blockAccess.getPlacerManager();
        // Unlike the others, the bee nest placer is not constructed here: it is registered as a
        // supplier together with the result of a 1.15 compatibility check.
        placerManager.register(Versions.isCompatible(1, 15), () -> new BeeNestPlacer(plugin));
        placerManager.register(new SpawnerBlockPlacer(plugin));
        placerManager.register(new PlayerHeadPlacer(worldAccess, plugin));
        placerManager.register(new RotatingBlockDataPlacer(plugin));
        placerManager.register(new ChestBlockDataPlacer(plugin));
        
    }
    
    private void registerServices(Plugin plugin, ILogger logger) {
        
        // Both registries come from the shared SchematicRegistry singleton, which getServices and
        // getSchematicStorage also return.
        final SchematicLoaderImpl parserRegistry = SchematicRegistry.INSTANCE.loader();
        final SchematicUpdateRegistry processorRegistry = SchematicRegistry.INSTANCE.updater();
        
        parserRegistry.register(new RealsmConverter(logger, plugin));
        // FallbackParser is added through addLoader, while the converter above goes through
        // register.
        parserRegistry.addLoader(new FallbackParser());
        processorRegistry.register(new SchematicFormatUpdate(plugin));
        processorRegistry.register(new SchematicFormatUpdate110(plugin));
        
    }
    
    private void registerCompatibility(Plugin plugin, ILogger logger) {
        
        // Each handler class is registered with the name of the plugin it targets.
        compatibilityManager.register(plugin, CompatibilityHandler.class, "PlaceholderAPI");
        compatibilityManager.register(plugin, MythicMobsCompat.class, "MythicMobs");
        
        // Parser registration runs last, after the compatibility handlers.
        registerParsers(plugin, logger);
        
    }
    
    private void registerParsers(Plugin plugin, ILogger logger) {
        
        final IBlockAccess blockAccess = getBlockAccess();
        
        blockAccess.getParserManager().register(new CustomBlockParser(plugin));
        
    }
    
    /*
     * Getter
     */
    
    @Override
    public ILogger getLogger() {
        return logger;
    }
    
    @Override
    public IBlockAccess getBlockAccess() {
        return blockAccess;
    }
    
    @Override
    public IChestStorage getChestStorage() {
        return chestStorage;
    }
    
    @Override
    public IVersionAccess getVersionAccess() {
        return versionAccess;
    }
    
    @Override
    public IDataFixHandler getDataFixHandler() {
        return dataFixHandler;
    }
    
    public SchematicRegistry getServices() {
        // Returns the singleton rather than a field, so every generator instance shares the same
        // schematic services.
        return SchematicRegistry.INSTANCE;
    }
    
    @Override
    public IRegenerationHelper getRegenerationHelper() {
        return regenerationHelper;
    }
    
    @Override
    public ICompatibilityManager getCompatibilityManager() {
        return compatibilityManager;
    }
    
    @Override
    public AssetManager getAssetManager() {
        return assetManager;
    }
    
    /*
     * Shutdown
     */
    
    public void shutdown() {
        try {
            // The provider is dropped before its loader is closed. The loader is taken out of its
            // container first, so the container no longer refers to a closed loader.
            providerContainer.replace(null);
            if (loaderContainer.isPresent()) {
                URLClassLoader loader = loaderContainer.get();
                loaderContainer.replace(null);
                loader.close();
            }
        } catch (final Exception e) {
            logger.log(LogTypeId.WARNING, "Failed to close Api");
            logger.log(LogTypeId.WARNING, e);
        }
        // Asset closing has its own try, so a failure while closing the class loader does not stop
        // the assets from closing.
        try {
            assetManager.close();
        } catch (final IOException e) {
            logger.log(LogTypeId.WARNING, "Failed to close Assets");
            logger.log(LogTypeId.WARNING, e);
        }
    }
    
    /*
     * API Load
     */
    
    public boolean isApiLoaded() {
        // True only once loadProviderFromJar has stored a provider.
        return providerContainer.isPresent();
    }
    
    private boolean loadProvider(Plugin plugin, ILogger logger) {
        // With a provider present, provide fills the argument map, and both services are looked up
        // from it; throwIfPresent is then called on the stack after both lookups.
        if (!providerContainer.isEmpty()) {
            final ArgumentMap map = new ArgumentMap();
            final ArgumentStack stack = new ArgumentStack();
            VersionCompatibilityProvider provider = providerContainer.get();
            provider.provide(logger, map);
            versionAccess = provider.get(map, stack, IVersionAccess.class);
            dataFixHandler = provider.get(map, stack, IDataFixHandler.class);
            stack.throwIfPresent();
            return true;
        }
        // Without a provider, a notice is built whose body depends on loadFailure; every branch
        // returns false.
        final MessageBuilder message = new MessageBuilder();
        message.append("&8====================================================").newLine().newLine();
        message.append("&cFailed to find or load api jar").newLine().newLine();
        message.append("&cPlease note that RWG can't startup without api!").newLine();
        message.append("&cBecause of that RWG will now disable itself!").newLine().newLine();
        String temp = "";
        try {
            // UNSUPPORTED comes from an UnsupportedVersionException, which fetchUpdateInfo throws
            // on a 404. CONNECTION comes from a ConnectException. Everything else reaches default.
            switch (loadFailure) {
                case UNSUPPORTED: {
                    message.append("&eYour Minecraft version '").append(Versions.getMinecraftAsString()).append("' with your Api version '").append(API_VERSION + "'").newLine();
                    message.append("&ehas no compatible compat version!").newLine().newLine();
                    message.append("&6This probably means that this RWG version does not support your Minecraft version.").newLine().newLine();
                    message.append("&8====================================================").newLine();
                    // temp is assigned before the return so that the finally block sees the
                    // finished text.
                    temp = message.build();
                    return false;
                }
                case CONNECTION: {
                    message.append("&ePlease try to download the api jar manually!").newLine();
                    message.append("&eTo do that please read though following steps.").newLine().newLine();
                    message.append("&e1. Retrieve the download url from '" + FETCH_URL + "'").newLine();
                    message.append("&e2. Open the download url and download the file").newLine();
                    message.append("&e3. Rename the file to 'ApiCompat' with the '.jar' extension").newLine();
                    message.append("&e4. Move the jar to 'plugins/RealisticWorldGenerator/lib'").newLine().newLine();
                    message.append("&6Please Note:").newLine();
                    message.append("&6If the 'plugins/RealisticWorldGenerator/lib' folder doesn't exist").newLine();
                    message.append("&6then simply create it, rwg normally generates it if the download").newLine();
                    message.append("&6was successful which is why the folder is probably not generated already").newLine().newLine();
                    message.append("&8====================================================").newLine();
                    temp = message.build();
                    return false;
                }
                default: {
                    message.append("&eIf this is a &6legal copy &eof RWG you should contact").newLine();
                    message.append("&ethe &6ExampleWorks support&e and send them the").newLine();
                    message.append("&6debug.log &efile located in").newLine();
                    message.append("&6plugins/RealisticWorldGenerator/debug.log").newLine().newLine();
                    message.append("&8====================================================").newLine();
                    temp = message.build();
                    return false;
                }
            }
        } finally {
            // Runs after the return value is fixed. Each line has its & codes turned into colours,
            // goes to the custom sink in colour and to the error log with colours stripped. The
            // logger is held in STREAM meanwhile, and its previous state is restored afterwards.
            if (!temp.isEmpty()) {
                final String[] lines = ChatColor.translateAlternateColorCodes('&', temp).split("\n");
                final LoggerState state = logger.getState();
                logger.setState(LoggerState.STREAM);
                for (String line : lines) {
                    logger.getCustom().accept(false, line);
                    logger.log(LogTypeId.ERROR, ChatColor.stripColor(line));
                }
                logger.setState(state);
            }
        }
    }
    
    private void loadApi(ILogger logger) {
        // Catches Throwable, so no load error escapes the constructor.
        try {
            loadApi(false);
        } catch (Throwable e) {
            logger.setState(LoggerState.STREAM);
            // The unsupported case only records the state and leaves the logger in STREAM;
            // loadProvider prints its explanation later.
            if (e instanceof UnsupportedVersionException) {
                loadFailure = ConnectionState.UNSUPPORTED;
                return;
            }
            logger.log(LogTypeId.ERROR, "Couldn't load api compat");
            logger.log(e);
            // After the error is logged the logger is left in STREAM_CUSTOM.
            logger.setState(LoggerState.STREAM_CUSTOM);
            // Any failure other than these two leaves loadFailure at NONE.
            if (e instanceof ConnectException) {
                loadFailure = ConnectionState.CONNECTION;
            }
        }
    }
    
    private void loadApi(boolean retried) throws Exception {
        try {
            // Each validation failure below is an IllegalStateException, which the catch turns
            // into a fresh download on the first pass.
            if (!apiJarFile.exists()) {
                throw new IllegalStateException("Compat file doesn't exist!");
            }
            final VersionEntry info = readJarInfo();
            // Any mismatch is rejected, whether higher or lower than API_VERSION.
            if (info.index() != API_VERSION) {
                throw new IllegalStateException("CompatApi version is too old!");
            }
            if (!info.isSupported(Versions.getMinecraft())) {
                throw new IllegalStateException("CompatApi is not compatible with minecraft version!");
            }
            if (!retried) {
                // Setting retried here means a later IllegalStateException from
                // loadProviderFromJar on this pass is rethrown instead of triggering a download.
                retried = true;
                final UpdateResult result = checkForUpdate(info);
                // An unsupported version aborts at once, while other update errors are only logged
                // and the current jar is used.
                if (result.exception != null && result.exception instanceof UnsupportedVersionException) {
                    throw (UnsupportedVersionException) result.exception;
                }
                if (result.updated) {
                    logger.log(LogTypeId.INFO, "CompatApi was updated, trying to load new version!");
                    // Recursing with retried true re-validates the new jar and loads it without
                    // another update check, so at most one update runs.
                    loadApi(true);
                    return;
                }
                if (result.exception != null) {
                    logger.log(LogTypeId.INFO, "Couldn't update CompatApi, trying to start with outdated version");
                } else {
                    logger.log(LogTypeId.INFO, "CompatApi is already up2date, we're good to go!");
                }
            }
            loadProviderFromJar();
        } catch (IllegalStateException e) {
            if (!retried) {
                // Passing null skips the version comparison in checkForUpdate, so any valid
                // response leads to a download.
                final UpdateResult result = checkForUpdate((VersionEntry) null);
                if (result.exception != null) {
                    // A captured fetch or download error is rethrown to loadApi(ILogger), which
                    // maps it to a failure state.
                    throw result.exception;
                }
                if (!result.updated) {
                    throw new IllegalStateException("Couldn't download CompatApi update for unknown reason", e);
                }
                // The downloaded jar is loaded directly, without re-reading its api.json.
                loadProviderFromJar();
                return;
            }
            // On the second pass nothing is retried and the validation error propagates.
            throw e;
        }
    }
    
    private void loadProviderFromJar() throws ClassNotFoundException, MalformedURLException {
        URLClassLoader loader = null;
        try {
            // The parent is this plugin's class loader, so classes inside the jar can resolve the
            // API interfaces.
            loader = new URLClassLoader("RealisticApiLoader", new URL[] { apiJarFile.toURI().toURL() }, getClass().getClassLoader());
            // With initialize set to true, the provider class's static initialisers run while it
            // loads.
            final Class<?> clazz = Class.forName(PROVIDER_CLASS_NAME, true, loader);
            if (clazz == null || !VersionCompatibilityProvider.class.isAssignableFrom(clazz)) {
                throw new IllegalStateException("Unable to find implementation of VersionCompatibilityProvider!");
            }
            final VersionCompatibilityProvider provider = InstanceBuilder.create(clazz.asSubclass(VersionCompatibilityProvider.class));
            if (provider == null) {
                throw new IllegalStateException("Unable to construct implementation of VersionCompatibilityProvider!");
            }
            // Provider and loader are stored only after both steps succeed, and each container is
            // locked once filled.
            providerContainer.replace(provider).lock();
            loaderContainer.replace(loader).lock();
        } catch (final Exception e) {
            // On any failure the loader is closed and the exception rethrown, so no loader is left
            // holding the jar.
            if (loader != null) {
                try {
                    loader.close();
                } catch (IOException closeError) { // Ignored, the original error is rethrown below
                }
            }
            throw e;
        }
    }
    
    /*
     * API Fetch and Jar Management
     */
    
    private JsonObject fetchUpdateInfo() throws IOException {
        // The URL and version details are logged only when the logger reports extended info.
        if (logger.getState().extendedInfo()) {
            logger.log(LogTypeId.DEBUG, "Fetching latest CompatApi version for Api version " + API_VERSION + " and Minecraft version " + getMinecraftVersionForFetch());
            logger.log(LogTypeId.DEBUG, "Fetching from '" + FETCH_URL + "'");
        }
        final Response response = new HttpRequest(HttpMethod.GET).execute(FETCH_URL);
        // A 404 means there is no compat build for this API and Minecraft pair; it is thrown as
        // UnsupportedVersionException, which leads to the UNSUPPORTED notice.
        if (response.getCode() == 404) {
            throw new UnsupportedVersionException("There is no compatible CompatApi version with Minecraft " + Versions.getMinecraftAsString() + " and Api version " + API_VERSION + "!");
        }
        final JsonValue value = response.parseBody();
        // A body that is not a JSON object is dumped raw to the debug log before the error is
        // thrown.
        if (!value.hasType(ValueType.OBJECT)) {
            if (logger.getState().extendedInfo()) {
                logger.log(LogTypeId.DEBUG, "Fetched content (" + response.getCode() + "):");
                logger.log(LogTypeId.DEBUG, new String(response.getBody(), StandardCharsets.UTF_8));
            }
            throw new IllegalStateException("Received invalid json!");
        }
        return (JsonObject) value;
    }
    
    private UpdateResult checkForUpdate(VersionEntry info) {
        // Never throws: any exception becomes an UpdateResult that carries it, with updated false.
        try {
            final JsonObject object = fetchUpdateInfo();
            if (!object.has("version", ValueType.STRING)) {
                return new UpdateResult(new IllegalStateException("Received invalid json - version is missing!"));
            }
            // With an installed jar, this returns not updated and no error unless isHigher reports
            // the remote version above the installed one; with null info the comparison is
            // skipped.
            if (info != null && !MinecraftVersion.fromString(((JsonString) object.get("version")).getValue()).isHigher(info.version())) {
                return new UpdateResult(false);
            }
            if (!object.has("download", ValueType.STRING)) {
                return new UpdateResult(new IllegalStateException("Received invalid json - download url is missing!"));
            }
            // The jar is downloaded and written before true is returned; a failure there is caught
            // below and reported as an exception instead.
            downloadJar(((JsonString) object.get("download")).getValue());
            return new UpdateResult(true);
        } catch (final Exception e) {
            return new UpdateResult(e);
        }
    }
    
    private void downloadJar(String url) throws IOException {
        // The working jar stays until the download has answered with the new one.
        final Response response = new HttpRequest(HttpMethod.GET).execute(url);
        // Only a 200 response is accepted.
        if (response.getCode() != 200) {
            throw new IOException("CompatApi download failed with code " + response.getCode() + "!");
        }
        // The old file is deleted before creation; a null result from Files.createFile aborts
        // before anything is written.
        if (apiJarFile.exists()) {
            apiJarFile.delete();
        }
        if (Files.createFile(apiJarFile) == null) {
            throw new IllegalStateException("File couldn't be created!");
        }
        // The whole body is written in one call, and try-with-resources closes the stream.
        try (FileOutputStream stream = new FileOutputStream(apiJarFile)) {
            stream.write(response.getBody());
        }
    }
    
    private VersionEntry readJarInfo() {
        // Only an entry named exactly api.json at the jar root counts, and the first match decides
        // the result.
        try (JarFile jar = new JarFile(apiJarFile)) {
            final Enumeration<JarEntry> iterator = jar.entries();
            while (iterator.hasMoreElements()) {
                final JarEntry entry = iterator.nextElement();
                if (entry.isDirectory() || !"api.json".equals(entry.getName())) {
                    continue;
                }
                final JsonValue value = JsonIO.parse(Streams.toString(jar.getInputStream(entry)));
                if (value == null || value.getType() != ValueType.OBJECT) {
                    throw new IllegalStateException("JsonValue can't be null and has to be a JsonObject");
                }
                final JsonObject object = (JsonObject) value;
                if (!object.has("api", ValueType.NUMBER)) {
                    throw new IllegalStateException("JsonObject doesn't contain api version!");
                }
                if (!object.has("version", ValueType.STRING)) {
                    throw new IllegalStateException("JsonObject doesn't contain compat version!");
                }
                if (!object.has("minecraft", ValueType.ARRAY)) {
                    throw new IllegalStateException("JsonObject doesn't contain supported minecraft versions!");
                }
                final MinecraftVersion version = MinecraftVersion.fromString(((JsonString) object.get("version")).getValue());
                // An unparseable compat version is rejected with a NullPointerException rather
                // than an IllegalStateException.
                Objects.requireNonNull(version, "compat version is not parseable!");
                // Read through Number, so an integer or floating JSON value both truncate to an
                // int, for example 4.0 becomes 4.
                final int api = ((Number) ((JsonNumber) object.get("api")).getValue()).intValue();
                final JsonArray array = (JsonArray) object.get("minecraft");
                final VersionEntry info = new VersionEntry(version, api);
                // Non-string entries, and strings that fail to parse, are skipped silently, so a
                // bad entry only narrows the supported list.
                for (JsonValue minecraftValue : array) {
                    if (minecraftValue.getType() != ValueType.STRING) {
                        continue;
                    }
                    try {
                        info.markSupported(MinecraftVersion.fromString(((JsonString) minecraftValue).getValue()));
                    } catch (final Exception ignore) {
                    }
                }
                return info;
            }
        } catch (final IOException e) {
            throw new IllegalStateException("Failed to load jar file", e);
        }
        // Reached when the jar has no api.json entry, which also leads to a download on the first
        // pass.
        throw new IllegalStateException("Couldn't find api.json file in jar file!");
    }
    
    private static String getMinecraftVersionForFetch() {
        final String minecraft = Versions.getMinecraftAsString();
        // When the patch is 0 the last two characters are dropped, so a string 1.16.0 becomes
        // 1.16, while 1.16.5 is kept whole.
        return Versions.getMinecraft().getPatch() == 0 ? minecraft.substring(0, minecraft.length() - 2) : minecraft;
    }
    
    @Override
    public ISchematicStorage getSchematicStorage() {
        return getServices();
    }
    
    /**
     * Carries either an exception, with updated forced to false, or a plain updated flag with no
     * exception.
     */
    private static class UpdateResult {
        
        private final Exception exception;
        private final boolean updated;
        
        public UpdateResult(Exception exception) {
            this.exception = exception;
            this.updated = false;
        }
        
        public UpdateResult(boolean updated) {
            this.exception = null;
            this.updated = updated;
        }
        
    }
    
}
