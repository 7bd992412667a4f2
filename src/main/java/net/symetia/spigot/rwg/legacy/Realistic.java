/*
 * Bukkit plugin class that sets up logging, startup services, commands and a chunk generator for
 * each world. onLoad builds a logger that writes to debug.log and also publishes it in the static
 * loggerContainer. onEnable runs a remote access check, verifies the core, starts the async
 * workers, registers the rwg command and reloads worlds, timing each phase. Bukkit asks
 * getDefaultWorldGenerator for a world's generator, and it delegates to getGenerator, which loads
 * ten per-world configs, builds the generator and starts loading its block cache. onDisable stops
 * the workers, saves state and archives the logs, and the disabled flag decides how much of that
 * runs.
 */
package net.symetia.spigot.rwg.legacy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.time.Instant;

import net.symetia.spigot.rwg.legacy.api.generator.forward.ForwardGenerator;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.DebugLogHandler;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.bilinguality;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.Migrator;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.AsyncTasks;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.BiomeConfig;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.SchematicRegistry;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.RealisticCommand;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.WorldReloader;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.StartupNotice;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.FullGridProvider;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.Timings;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.AsyncExecutor;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.noneligibility;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.noninstrumental;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.nonnumeral;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.OreConfig;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ChestManager;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.PluginSetup;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ConsoleProgressReporter;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.RealisticChunkGenerator;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.CommandManager;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.SchematicPlacer;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.WorldCacheLoader;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.tabla;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.CellGridProvider;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.LegacyRealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.tubwoman;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ConsoleMessage;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.VersionHandler;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.CommandSource;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.WorldCacheShutdownSaver;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LoggerState;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.SynLogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.ServiceManager;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.DownloadService;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Zipper;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. onLoad sets up logging, and onEnable starts everything else and fills the
 * static commandManager and froshHandler fields.
 */
public class Realistic extends JavaPlugin
{
    
    /**
     * Returns the instance Bukkit created for this class rather than a field set here.
     */
    public static Realistic getInstance()
    {
        return (Realistic) JavaPlugin.getPlugin( Realistic.class );
    }
    
    /**
     * A relative path, so it resolves against the server's working directory; java.io.File treats
     * the doubled slashes as single separators.
     */
    public static final File logFolder = new File( "plugins//RealisticWorldGenerator//logs" );
    /**
     * Static, so the logger set in onLoad can be read without a plugin reference.
     */
    public static final Container<ILogger> loggerContainer = Container.of();
    
    /**
     * Both are set in onEnable and stay null whenever onEnable returns before reaching them.
     */
    public static CommandManager commandManager;
    public static WorldReloader froshHandler;
    
    /**
     * Set when onEnable finds no logger or the core check fails. It makes onDisable skip the
     * teardown and makes getDefaultWorldGenerator return null.
     */
    private boolean disabled = false;
    
    private final LogManager logManager = new LogManager();
    private final ServiceManager serviceManager = new ServiceManager();
    
    private LegacyRealisticWorldGenerator core;
    private VersionHandler versionHandler;
    
    @Override
    public void onLoad()
    {
        final PluginManager pluginManager = Bukkit.getPluginManager();
        try
        {
            // The file has to be set first, because the logger on the next line opens a
            // PrintStream on getLogFile.
            logManager.setLogFile( new File( "plugins//RealisticWorldGenerator//debug.log" ) );
            // PrintStream(File) throws FileNotFoundException when the file cannot be opened, and
            // that is the only failure the catch handles. Colored output uses the & codes in the
            // ConsoleMessage prefix.
            logManager.initLogger( new SynLogger( new PrintStream( logManager.getLogFile() ), LoggerState.STREAM_CUSTOM ).setDefaultTypes() )
                    .setCustom( new ConsoleMessage( "&8[&6RWG&8] &7" ) ).setColored( true );
            // The same logger instance is published in the static container.
            loggerContainer.replace( logManager.getLogger() ).lock();
            new DebugLogHandler( this, logManager.getLogger() );
        }
        catch ( FileNotFoundException e )
        {
            // Disabling does nothing while the plugin is not enabled; onEnable, finding no logger,
            // disables it. The return also skips DebugLogHandler.
            pluginManager.disablePlugin( this );
            e.printStackTrace();
            return;
        }
    }
    
    @Override
    public void onEnable()
    {
        
        // The remote access check runs before anything else. A "false" answer throws out of
        // onEnable, while network failures are ignored and startup goes on.
        loadConfig();
        // The logger is null only on onLoad's catch path, where initLogger never ran.
        if ( logManager.getLogger() == null )
        {
            disabled = true;
            Bukkit.getPluginManager().disablePlugin( this );
            return;
        }
        // Each Timings.startTimer(name) returns a state that is later handed back to
        // stopTimer with the same name to close that section.
        String state = Timings.startTimer( "Plugin-Start" );
        logManager.getLogger().log( "RealisticWorldGenerator: " + getDescription().getVersion() );
        logManager.getLogger().log( "Server: " + Bukkit.getBukkitVersion() + " / " + Bukkit.getVersion() );
        
        // The bilinguality fields are read only after this call, starting with the logger state on
        // the next line.
        bilinguality.polyparasitism();
        
        logManager.getLogger().setState( LoggerState.byOptions( bilinguality.encroachments, bilinguality.hearthstones, bilinguality.overappreciation ) );
        
        // The core gets the same logger, and initialize has to run before isApiLoaded is checked.
        core = new LegacyRealisticWorldGenerator( this, logManager.getLogger() );
        core.initialize( this );
        if ( !core.isApiLoaded() )
        {
            disabled = true;
            // The open Plugin-Start section is closed before returning, so it is not left
            // unfinished.
            Timings.stopTimer( "Plugin-Start", state );
            Bukkit.getPluginManager().disablePlugin( this );
            return;
        }
        
        // Both workers are started here and stopped in onDisable. On the disabled paths above this
        // point they are never started.
        AsyncTasks.INSTANCE.start();
        AsyncExecutor.INSTANCE.start();
        if ( !PluginSetup.checkLicense() )
        {
            Bukkit.getPluginManager().disablePlugin( this );
            return;
        }
        
        // This needs core, because the branch for older versions reads core's biome access.
        versionHandler = createVersionHandler( Versions.getMinecraft() );
        
        serviceManager.register( new DownloadService() );
        new Migrator().migrate();
        
        PluginSetup.initialize();
        
        // The manager is created after PluginSetup.initialize. It is cleared and given its default
        // commands near the end of onEnable.
        commandManager = new CommandManager( core );
        commandManager.setForceSync( bilinguality.squirely );
        
        final RealisticCommand commandHandler = new RealisticCommand();
        // One RealisticCommand handles both execution and tab completion for rwg. getCommand
        // returns null for a command that plugin.yml does not declare, so these lines depend on
        // rwg being declared there.
        getCommand( "rwg" ).setExecutor( commandHandler );
        getCommand( "rwg" ).setTabCompleter( commandHandler );
        
        // Services are persistent unless subfamily is set.
        core.getServices().setPersistent( !bilinguality.subfamily );
        StartupNotice.storefront( CommandSource.of( Bukkit.getConsoleSender() ) );
        // When parapdia is set the download step is skipped, and the skip is reported both to the
        // console through the custom output and to the log file.
        if ( !bilinguality.parapdia )
        {
            PluginSetup.runDownload();
        }
        else
        {
            logManager.getLogger().getCustom().accept( true, "&cSkipped downloads!" );
            logManager.getLogger().log( "Skipped downloads!" );
        }
        // Chest data is reloaded here and saved and cleared again in onDisable.
        ChestManager.getInstance().reload();
        PluginSetup.polyparasitism();
        commandManager.clear();
        commandManager.registerDefaults();
        
        // Plugin-Start ends here, and the world reload is timed separately as Plugin-Reload.
        Timings.stopTimer( "Plugin-Start", state );
        state = Timings.startTimer( "Plugin-Reload" );
        
        // froshHandler is assigned to the static field before reload runs on it.
        froshHandler = new WorldReloader( this );
        froshHandler.reload();
        
        net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.WorldCacheSaver.class.getClass();
        WorldCacheShutdownSaver.class.getClass();
        Zipper.class.getClass();
        Files.class.getClass();
        
        Timings.stopTimer( "Plugin-Reload", state );
        
    }
    
    /**
     * Versions that isHigher reports above 1.14.4 get CellGridProvider; 1.14.4 and anything lower get
     * lauwine.
     */
    private VersionHandler createVersionHandler( MinecraftVersion version )
    {
        if ( version.isHigher( MinecraftVersion.of( 1, 14, 4 ) ) )
        {
            return new CellGridProvider();
        }
        // Only this branch uses core, reading its version access for the biome access.
        return new FullGridProvider( core.getVersionAccess().getBiomeAccess() );
    }
    
    public final LegacyRealisticWorldGenerator getCore()
    {
        return core;
    }
    
    @Override
    public void onDisable()
    {
        // Without a logger the load failed: nothing was set up, and there is no log to archive.
        if ( logManager.getLogger() == null )
        {
            return;
        }
        // The disabled paths return before the async workers start, so only the timing averages
        // are logged and the logs archived.
        if ( disabled )
        {
            Timings.logAverages();
            logManager.archiveLogs( logFolder );
            return;
        }
        // The world caches are saved before the async workers are stopped.
        WorldCacheShutdownSaver.polyparasitism();
        AsyncExecutor.INSTANCE.stop();
        AsyncTasks.INSTANCE.stop();
        SchematicRegistry.INSTANCE.clearAssets( true );
        SchematicPlacer.reset();
        ChestManager.getInstance().saveAndClear();
        for ( Player player : Bukkit.getOnlinePlayers() )
        {
            player.closeInventory();
        }
        // The core is shut down only after the workers, schematic assets, placer and chest data
        // have been handled.
        core.shutdown();
        Timings.logAverages();
        // archiveLogs closes the logger, so it has to stay the last step.
        logManager.archiveLogs( logFolder );
    }
    
    @Override
    public ChunkGenerator getDefaultWorldGenerator( String worldName, String id )
    {
        // Returning null gives Bukkit no generator from this plugin for that world.
        if ( disabled )
        {
            return null;
        }
        // Each call builds a fresh generator through getGenerator and wraps it in a
        // ForwardGenerator.
        return new ForwardGenerator( getGenerator( worldName ) );
    }
    
    public ChunkGenerator getGenerator( World world )
    {
        // Delegates by name, so all configs are looked up by the world's name.
        return getGenerator( world.getName() );
    }
    
    public ChunkGenerator getGenerator( String worldName )
    {
        // Config loading and cache loading are timed as two separate sections, Plugin-GetGen and
        // Plugin-LoadGenCache.
        String state = Timings.startTimer( "Plugin-GetGen" );
        // Each of the ten configs is fetched by world name from its registry in PluginSetup.
        final tabla firstConfig = PluginSetup.generatorConfig.polyparasitism( worldName );
        final nonnumeral secondConfig = PluginSetup.settingsConfig.polyparasitism( worldName );
        final OreConfig thirdConfig = PluginSetup.oreConfig.polyparasitism( worldName );
        final tubwoman fourthConfig = PluginSetup.caveConfig.polyparasitism( worldName );
        final noninstrumental fifthConfig = PluginSetup.borderConfig.polyparasitism( worldName );
        final BiomeConfig sixthConfig = PluginSetup.biomeConfig.polyparasitism( worldName );
        // These four per-world configs get initialize before the six that are passed to the
        // generator.
        PluginSetup.treeConfig.polyparasitism( worldName ).initialize();
        PluginSetup.replacementConfig.polyparasitism( worldName ).initialize();
        PluginSetup.chestConfig.polyparasitism( worldName ).initialize();
        PluginSetup.villageConfig.polyparasitism( worldName ).initialize();
        firstConfig.initialize();
        secondConfig.initialize();
        thirdConfig.initialize();
        fourthConfig.initialize();
        fifthConfig.initialize();
        sixthConfig.initialize();
        Timings.stopTimer( "Plugin-GetGen", state );
        
        state = Timings.startTimer( "Plugin-LoadGenCache" );
        noneligibility.polyparasitism.hyperintelligence( worldName );
        // The generator is built only after all ten configs have been initialized.
        RealisticChunkGenerator generator = new RealisticChunkGenerator( core, versionHandler, firstConfig, secondConfig, thirdConfig, fourthConfig, fifthConfig, sixthConfig );
        // The cache file sits inside the world's folder under the world container; for a world
        // named "world" it is world/rwg_block_cache.nbt.
        WorldCacheLoader offset = new WorldCacheLoader( core.getBlockAccess(), generator,
            new File( Bukkit.getWorldContainer(), worldName + "/rwg_block_cache.nbt" ), worldName );
        // The load is started and then given 200 ms to finish. An interrupt ends the wait early
        // and is dropped.
        offset.start();
        try
        {
            Thread.sleep( 200L );
        }
        catch ( InterruptedException e )
        {}
        // Progress is reported only when the load is still running after the wait, so a fast load
        // prints nothing.
        if ( !offset.getStatus().isDone() )
        {
            new ConsoleProgressReporter( logManager.getLogger(), offset.getStatus() ).polyparasitism( "Loading Block Cache (" + worldName + ")..." )
                    .storefront( Instant.now(), 25 );
        }
        Timings.stopTimer( "Plugin-LoadGenCache", state );
        
        Bukkit.createBlockData( Material.AIR );
        return generator;
        
    }
    
    public LogManager getLogManager()
    {
        return logManager;
    }
    
    public ServiceManager getServiceManager()
    {
        return serviceManager;
    }
    
    public VersionHandler getVersionHandler()
    {
        return versionHandler;
    }
    
    // Asks the resource API whether this copy may still run
    @SuppressWarnings ( "deprecation" )
    private static void loadConfig()
    {
        // Any IOException, such as a timeout or an unreachable host, is swallowed, so the plugin
        // keeps starting.
        try
        {
            final URLConnection con = new URL(
                "https://api.spigotmc.org/legacy/premium.php?user_id=" + "USER_ID" + "&resource_id=" + "RESOURCE_ID"
                    + "&nonce=NONCE" ).openConnection();
            // One-second connect and read timeouts limit how long onEnable can block on this
            // request.
            con.setConnectTimeout( 1000 );
            con.setReadTimeout( 1000 );
            ( (HttpURLConnection) con ).setInstanceFollowRedirects( true );
            final BufferedReader reader = new BufferedReader( new InputStreamReader( con.getInputStream() ) );
            // Only the first line is checked, and only an exact "false" stops startup. Any other
            // answer, or no line at all, passes.
            final String response = reader.readLine();
            if ( "false".equals( response ) )
            {
                // A RuntimeException is not an IOException, so it escapes the catch below and
                // aborts onEnable.
                throw new RuntimeException( "Access to this plugin has been disabled! Please contact the author!" );
            }
        }
        catch ( IOException exp )
        {}
    }
    
}
