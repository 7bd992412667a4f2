/*
 * Stand-in for the Spigot server itself: boots in a folder, runs the plug-ins in its plugins/
 * folder and reads console lines from standard input.
 */
package standin.spigot;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server: its folder (the world container, with plugins/ in it), plug-ins, worlds, players
 * and main thread (the thread that made it). The console understands, besides the plug-ins'
 * commands: "as &lt;player&gt; &lt;command line&gt;", "chunk &lt;x&gt; &lt;z&gt;", "click &lt;player&gt;
 * left|right &lt;x&gt; &lt;y&gt; &lt;z&gt;" (with the item in hand), "quit &lt;player&gt;",
 * "plugin enable|disable &lt;name&gt;", "entities &lt;world&gt;" (counts by type), "give &lt;player&gt;
 * &lt;material&gt; [amount]", "block &lt;x&gt; &lt;y&gt; &lt;z&gt; [data]" (sets a block of "world" when data is
 * given, then prints it and what it holds), "invclick &lt;player&gt; &lt;slot&gt;" (a click on a slot of the
 * inventory the player has open), "perm &lt;player&gt; &lt;permission&gt;" (grants it), "decay &lt;x&gt; &lt;y&gt;
 * &lt;z&gt;" (leaves of "world" decay), "grow &lt;x&gt; &lt;y&gt; &lt;z&gt; &lt;tree type&gt;" (a sapling of "world"
 * grows, vanilla placing no blocks), "eye &lt;player&gt;" (the player throws an eye of ender), "tab &lt;partial
 * command line&gt;" and "stop".
 */
public class StandInServer implements Server
{

    private final File folder;
    private final Thread mainThread = Thread.currentThread();
    private final StandInPluginManager pluginManager;
    private final StandInScheduler scheduler = new StandInScheduler();
    private final ConsoleCommandSender console = new Console();
    private final List<World> worlds = new CopyOnWriteArrayList<>();
    private final List<StandInPlayer> players = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    /**
     * Becomes the server Bukkit answers for.
     */
    public StandInServer( final File folder )
    {
        this.folder = folder;
        this.pluginManager = new StandInPluginManager( new File( folder, "plugins" ) );
        Bukkit.setServer( this );
    }

    /**
     * Boots in the folder given as first argument, or the working folder, then runs console lines
     * from standard input until "stop" or the end of input.
     */
    public static void main( final String[] args ) throws InterruptedException
    {
        final StandInServer server = new StandInServer( new File( args.length > 0 ? args[0] : "." ) );
        server.start();
        final Semaphore handled = new Semaphore( 0 );
        final Thread reader = new Thread( () ->
        {
            try ( BufferedReader in = new BufferedReader( new InputStreamReader( System.in, StandardCharsets.UTF_8 ) ) )
            {
                for ( String line = in.readLine(); line != null && server.running; line = in.readLine() )
                {
                    final String command = line;
                    server.scheduler.post( () ->
                    {
                        try
                        {
                            server.handle( command );
                        }
                        finally
                        {
                            handled.release();
                        }
                    } );
                    handled.acquireUninterruptibly();
                }
            }
            catch ( final IOException e )
            {
                e.printStackTrace();
            }
            server.scheduler.post( server::stop );
        }, "Console" );
        reader.setDaemon( true );
        reader.start();
        while ( server.running )
        {
            server.scheduler.runNext();
        }
        System.exit( 0 );
    }

    /**
     * Loads and enables every jar in plugins/, creates the world "world" with the generator of the
     * first plug-in that offers one, and prints "Done".
     */
    public void start()
    {
        final long begin = System.nanoTime();
        final File[] jars = new File( folder, "plugins" ).listFiles( file -> file.getName().endsWith( ".jar" ) );
        if ( jars != null )
        {
            Arrays.sort( jars );
            for ( final File jar : jars )
            {
                try
                {
                    pluginManager.loadPlugin( jar );
                }
                catch ( final Exception | Error e )
                {
                    System.err.println( "Could not load " + jar );
                    e.printStackTrace();
                }
            }
        }
        // Every plug-in is enabled before "world" exists, so getWorld gives null in onEnable;
        // Spigot enables plug-ins of the default POSTWORLD load order only after its worlds are
        // loaded.
        for ( final Plugin plugin : pluginManager.getPlugins() )
        {
            pluginManager.enablePlugin( plugin );
        }
        // Spigot asks only the plug-in that bukkit.yml names for a world; this stub takes the
        // generator of the first enabled plug-in that returns one.
        ChunkGenerator generator = null;
        for ( final Plugin plugin : pluginManager.getPlugins() )
        {
            if ( generator == null && plugin.isEnabled() )
            {
                generator = plugin.getDefaultWorldGenerator( "world", null );
            }
        }
        createWorld( "world", levelSeed(), generator );
        System.out.printf( Locale.ROOT, "Done (%.3fs)! For help, type \"help\"%n", ( System.nanoTime() - begin ) / 1e9 );
    }

    /**
     * The level-seed of server.properties, as a number or else as its text's hash like Minecraft
     * does; a random seed when there is none.
     */
    private long levelSeed()
    {
        final Properties properties = new Properties();
        final File file = new File( folder, "server.properties" );
        if ( file.exists() )
        {
            try ( InputStream in = new FileInputStream( file ) )
            {
                properties.load( in );
            }
            catch ( final IOException e )
            {
                e.printStackTrace();
            }
        }
        final String seed = properties.getProperty( "level-seed", "" ).trim();
        if ( seed.isEmpty() )
        {
            return new Random().nextLong();
        }
        try
        {
            // Vanilla Minecraft treats a seed of 0 as no seed and picks a random one; this stub
            // keeps 0.
            return Long.parseLong( seed );
        }
        catch ( final NumberFormatException e )
        {
            return seed.hashCode();
        }
    }

    /**
     * Creates a world in the folder of its name; the generator may be null for an empty world.
     */
    public StandInWorld createWorld( final String name, final long seed, final ChunkGenerator generator )
    {
        final StandInWorld world = new StandInWorld( name, seed, new File( folder, name ), generator );
        worlds.add( world );
        return world;
    }

    /**
     * Disables the plug-ins, last loaded first, and ends the main loop.
     */
    public void stop()
    {
        if ( running )
        {
            System.out.println( "Stopping the server" );
            final List<Plugin> plugins = Arrays.asList( pluginManager.getPlugins() );
            Collections.reverse( plugins );
            plugins.forEach( pluginManager::disablePlugin );
            running = false;
        }
    }

    /**
     * Runs one console line.
     */
    public void handle( final String input )
    {
        final String line = input.trim();
        final String[] words = line.split( " +" );
        if ( words[0].equals( "stop" ) )
        {
            stop();
        }
        else if ( words[0].equals( "as" ) && words.length > 2 )
        {
            final StandInPlayer player = join( words[1] );
            final PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent( player, "/" + line.split( " +", 3 )[2] );
            pluginManager.callEvent( event );
            if ( !event.isCancelled() )
            {
                dispatch( player, event.getMessage().startsWith( "/" ) ? event.getMessage().substring( 1 ) : event.getMessage() );
            }
        }
        else if ( words[0].equals( "click" ) && words.length == 6 && words[2].matches( "left|right" ) )
        {
            final StandInPlayer player = join( words[1] );
            final World world = player.getWorld();
            pluginManager.callEvent( new PlayerInteractEvent( player, words[2].equals( "left" ) ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
                player.getEquipment().getItemInMainHand(),
                world.getBlockAt( Integer.parseInt( words[3] ), Integer.parseInt( words[4] ), Integer.parseInt( words[5] ) ) ) );
        }
        else if ( words[0].equals( "quit" ) && words.length == 2 )
        {
            players.stream().filter( player -> player.getName().equals( words[1] ) ).findFirst().ifPresent( player ->
            {
                pluginManager.callEvent( new PlayerQuitEvent( player ) );
                players.remove( player );
                player.remove();
            } );
        }
        else if ( words[0].equals( "chunk" ) && words.length == 3 && words[1].matches( "-?\\d+" ) && words[2].matches( "-?\\d+" ) )
        {
            printChunk( Integer.parseInt( words[1] ), Integer.parseInt( words[2] ) );
        }
        else if ( words[0].equals( "plugin" ) && words.length == 3 && words[1].matches( "enable|disable" ) )
        {
            Arrays.stream( pluginManager.getPlugins() ).filter( plugin -> plugin.getName().equals( words[2] ) ).findFirst()
                .ifPresent( words[1].equals( "enable" ) ? pluginManager::enablePlugin : pluginManager::disablePlugin );
        }
        else if ( words[0].equals( "entities" ) && words.length == 2 && getWorld( words[1] ) != null )
        {
            final Map<String, Integer> types = new TreeMap<>();
            ( (StandInWorld) getWorld( words[1] ) ).getEntities().forEach( entity -> types.merge(
                entity instanceof Player ? "PLAYER" : String.valueOf( ( (StandInEntity) entity ).getType() ), 1, Integer::sum ) );
            System.out.println( "entities " + words[1] + ": " + counts( types, String::valueOf ) );
        }
        else if ( words[0].equals( "give" ) && ( words.length == 3 || words.length == 4 ) )
        {
            join( words[1] ).getInventory().addItem( new ItemStack( Material.matchMaterial( words[2] ), words.length == 4 ? Integer.parseInt( words[3] ) : 1 ) );
        }
        else if ( words[0].equals( "block" ) && ( words.length == 4 || words.length == 5 ) )
        {
            final Block block = getWorld( "world" ).getBlockAt( Integer.parseInt( words[1] ), Integer.parseInt( words[2] ), Integer.parseInt( words[3] ) );
            if ( words.length == 5 )
            {
                block.setBlockData( createBlockData( words[4] ) );
            }
            final Map<String, Integer> items = new TreeMap<>();
            if ( block.getState() instanceof InventoryHolder )
            {
                Arrays.stream( ( (InventoryHolder) block.getState() ).getInventory().getContents() ).filter( item -> item != null )
                    .forEach( item -> items.merge( item.getType().name(), item.getAmount(), Integer::sum ) );
            }
            System.out.println( "block " + String.join( " ", words[1], words[2], words[3] ) + ": " + block.getBlockData().getAsString()
                + ( items.isEmpty() ? "" : " holds: " + counts( items, String::valueOf ) ) );
        }
        else if ( words[0].equals( "invclick" ) && words.length == 3 )
        {
            final StandInPlayer player = join( words[1] );
            final Inventory shown = player.getShownInventory();
            pluginManager.callEvent( new InventoryClickEvent( player, shown == null ? null : shown.getItem( Integer.parseInt( words[2] ) ) ) );
        }
        else if ( words[0].equals( "perm" ) && words.length == 3 )
        {
            join( words[1] ).grant( words[2] );
        }
        else if ( words[0].equals( "decay" ) && words.length == 4 )
        {
            final LeavesDecayEvent event = new LeavesDecayEvent( getWorld( "world" ).getBlockAt( Integer.parseInt( words[1] ), Integer.parseInt( words[2] ),
                Integer.parseInt( words[3] ) ) );
            pluginManager.callEvent( event );
            System.out.println( "decay " + String.join( " ", words[1], words[2], words[3] ) + ": " + ( event.isCancelled() ? "cancelled" : "decays" ) );
        }
        else if ( words[0].equals( "grow" ) && words.length == 5 )
        {
            final StructureGrowEvent event = new StructureGrowEvent( new Location( getWorld( "world" ), Integer.parseInt( words[1] ),
                Integer.parseInt( words[2] ), Integer.parseInt( words[3] ) ), TreeType.valueOf( words[4] ), new ArrayList<>() );
            pluginManager.callEvent( event );
            System.out.println( "grow " + String.join( " ", words[1], words[2], words[3] ) + ": " + ( event.isCancelled() ? "cancelled" : "grows" ) + ", "
                + event.getBlocks().size() + " blocks" );
        }
        else if ( words[0].equals( "eye" ) && words.length == 2 )
        {
            final StandInPlayer player = join( words[1] );
            final Location target = ( (StandInEntity.EyeOfEnder) player.getWorld().spawnEntity( player.getLocation(), EntityType.ENDER_SIGNAL ) )
                .getTargetLocation();
            System.out.println( "eye " + words[1] + ": " + ( target == null ? "no target" : target.getBlockX() + " " + target.getBlockY() + " " + target.getBlockZ() ) );
        }
        else if ( words[0].equals( "tab" ) && words.length > 1 )
        {
            // The trailing space stays: it asks for the completions of an empty next word.
            console.sendMessage( String.join( ", ", tabComplete( console, input.stripLeading().substring( 4 ).stripLeading() ) ) );
        }
        else if ( !line.isEmpty() )
        {
            final ServerCommandEvent event = new ServerCommandEvent( line );
            pluginManager.callEvent( event );
            if ( !event.isCancelled() )
            {
                dispatch( console, event.getCommand() );
            }
        }
    }

    /**
     * The online player of that name, joining first if new, as an operator unless the name starts
     * with '~' (such a player holds only the permissions "perm" grants): the player appears
     * at the generator's fixed spawn, or else on the highest block at 0, 0 of the first world, and
     * a PlayerJoinEvent is called.
     */
    public StandInPlayer join( final String name )
    {
        for ( final StandInPlayer player : players )
        {
            if ( player.getName().equals( name ) )
            {
                return player;
            }
        }
        final StandInWorld world = (StandInWorld) worlds.get( 0 );
        final ChunkGenerator generator = world.getGenerator();
        Location spawn = generator == null ? null : generator.getFixedSpawnLocation( world, new Random( world.getSeed() ) );
        if ( spawn == null )
        {
            spawn = new Location( world, 0.5, world.getHighestBlockYAt( 0, 0 ) + 1, 0.5 );
        }
        final StandInPlayer player = new StandInPlayer( name, spawn, !name.startsWith( "~" ) );
        players.add( player );
        world.getEntities().add( player );
        pluginManager.callEvent( new PlayerJoinEvent( player ) );
        System.out.println( name + " joined the game" );
        return player;
    }

    /**
     * Runs a command line without its slash; an unknown command is reported to the sender.
     */
    public void dispatch( final CommandSender sender, final String commandLine )
    {
        final String[] words = commandLine.split( " " );
        final PluginCommand command = command( words[0] );
        if ( command == null )
        {
            sender.sendMessage( "Unknown command. Type \"/help\" for help." );
            return;
        }
        command.execute( sender, words[0], Arrays.copyOfRange( words, 1, words.length ) );
    }

    /**
     * Suggestions for a partial command line: command names for the first word, else those of
     * the command's completer; a TabCompleteEvent may then replace them.
     */
    public List<String> tabComplete( final CommandSender sender, final String buffer )
    {
        final String[] words = buffer.split( " ", -1 );
        final List<String> completions = new ArrayList<>();
        if ( words.length == 1 )
        {
            for ( final Plugin plugin : pluginManager.getPlugins() )
            {
                plugin.getDescription().getCommands().keySet().stream().filter( name -> name.startsWith( words[0] ) ).forEach( completions::add );
            }
        }
        else if ( command( words[0] ) != null )
        {
            completions.addAll( command( words[0] ).tabComplete( sender, words[0], Arrays.copyOfRange( words, 1, words.length ) ) );
        }
        final TabCompleteEvent event = new TabCompleteEvent( sender, buffer, completions );
        pluginManager.callEvent( event );
        return event.isCancelled() ? List.of() : event.getCompletions();
    }

    /**
     * The plug-in command of that name or alias, or null.
     */
    private PluginCommand command( final String label )
    {
        for ( final Plugin plugin : pluginManager.getPlugins() )
        {
            for ( final String name : plugin.getDescription().getCommands().keySet() )
            {
                final PluginCommand command = ( (JavaPlugin) plugin ).getCommand( name );
                // Unlike Bukkit, a label with the plug-in's fallback prefix, as "plugin:command",
                // is not found here.
                if ( command.getName().equalsIgnoreCase( label ) || command.getAliases().contains( label.toLowerCase( Locale.ROOT ) ) )
                {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * Populates the chunk of "world", runs the tasks that queued, and prints the counts of its
     * blocks by Material and of its biome cells.
     */
    private void printChunk( final int x, final int z )
    {
        final StandInChunk chunk = ( (StandInWorld) getWorld( "world" ) ).populate( x, z );
        scheduler.runPending();
        System.out.println( "chunk " + x + " " + z + " blocks: " + counts( chunk.getData().countBlocks(),
            data -> data.getMaterial().name() ) );
        System.out.println( "chunk " + x + " " + z + " biomes: " + counts( chunk.getData().countBiomes(), String::valueOf ) );
    }

    /**
     * "NAME=count, ..." with the counts of equal names added up, largest first.
     */
    private static <K> String counts( final Map<K, Integer> counts, final Function<K, String> name )
    {
        final Map<String, Integer> byName = new TreeMap<>();
        counts.forEach( ( key, count ) -> byName.merge( name.apply( key ), count, Integer::sum ) );
        return byName.entrySet().stream().sorted( ( a, b ) -> b.getValue() - a.getValue() ).map( entry -> entry.getKey() + "=" + entry.getValue() )
            .collect( Collectors.joining( ", " ) );
    }

    @Override
    public StandInScheduler getScheduler()
    {
        return scheduler;
    }

    @Override
    public StandInPluginManager getPluginManager()
    {
        return pluginManager;
    }

    @Override
    public String getVersion()
    {
        return "git-StandIn-0 (MC: 1.17.1)";
    }

    @Override
    public String getBukkitVersion()
    {
        return "1.17.1-R0.1-SNAPSHOT";
    }

    @Override
    public ConsoleCommandSender getConsoleSender()
    {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers()
    {
        return Collections.unmodifiableList( players );
    }

    @Override
    public Player getPlayer( final UUID id )
    {
        return players.stream().filter( player -> player.getUniqueId().equals( id ) ).findFirst().orElse( null );
    }

    @Override
    public File getWorldContainer()
    {
        return folder;
    }

    @Override
    public List<World> getWorlds()
    {
        return new ArrayList<>( worlds );
    }

    @Override
    public World getWorld( final String name )
    {
        return worlds.stream().filter( world -> world.getName().equals( name ) ).findFirst().orElse( null );
    }

    @Override
    public boolean isPrimaryThread()
    {
        return Thread.currentThread() == mainThread;
    }

    @Override
    public BlockData createBlockData( final String data )
    {
        return StandInBlockData.parse( data );
    }

    @Override
    public BlockData createBlockData( final Material material )
    {
        return StandInBlockData.of( material );
    }

    @Override
    public BlockData createBlockData( final Material material, final String data )
    {
        // Bukkit accepts a null data string and gives the material's default data; this stub
        // appends null as text.
        return StandInBlockData.parse( material.getKey() + data );
    }

    @Override
    public BossBar createBossBar( final String title, final BarColor color, final BarStyle style )
    {
        return new StandInBossBar( title, color, style );
    }

    /**
     * The stand-in shows no views, so the title is not kept.
     */
    @Override
    public Inventory createInventory( final InventoryHolder owner, final int size, final String title )
    {
        return new StandInInventory( size );
    }

    /**
     * The console: messages go to standard output without colour codes; it has every permission.
     */
    private static final class Console implements ConsoleCommandSender
    {

        @Override
        public String getName()
        {
            return "CONSOLE";
        }

        @Override
        public void sendMessage( final String message )
        {
            System.out.println( ChatColor.stripColor( message ) );
        }

        /**
         * Bukkit's console is an operator and so lacks permissions whose default is false; this
         * stub grants every permission.
         */
        @Override
        public boolean hasPermission( final String permission )
        {
            return true;
        }

    }

}
