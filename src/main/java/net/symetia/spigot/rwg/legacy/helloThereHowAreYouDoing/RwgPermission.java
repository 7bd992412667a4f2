package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum RwgPermission {

    CMD_CHESTS,
    CMD_THREAD, // Thread
    CMD_TIMINGS, // Timings
    CMD_CONVERT, // Convert

    CMD_RESTART, // Restart

    CMD_REGENERATE, // Regenerate

    CMD_PREGENERATE, // Pregenerate

    CMD_RANDOMTP, // TP
    CMD_LOCATE, // Locate

    // Main Config Permissions

    CMD_CONFIG, // Config
    CMD_CONFIG_ALL, // Config *

    CMD_CONFIG_EDIT, // Config edit
    CMD_CONFIG_RELOAD, // Config reload
    CMD_CONFIG_GENERATE, // Config generate

    // Schematic Permissions

    CMD_SCHEMATIC, // Schematic
    CMD_SCHEMATIC_ALL, // Schematic *

    CMD_SCHEMATIC_SAVE, // Schematic save
    CMD_SCHEMATIC_RELOAD, // Schematic reload
    CMD_SCHEMATIC_PASTE, // Schematic paste
    CMD_SCHEMATIC_POSITION, // Schematic position

    // Biome Permissions

    CMD_BIOME, // Biome
    CMD_BIOME_ALL, // Biome *

    CMD_BIOME_SCAN, // Biome scan
    CMD_BIOME_FIND, // Biome find
    CMD_BIOME_TELEPORT, // Biome teleport

    // Ungrouped Permissions

    USE, // Use rwg

    INFO, // Info

    ALL_PERMS; // All perms

    /**
     * Builds the permission node from the constant name, for example CMD_CONFIG_ALL becomes
     * "rwg.cmd.config.*" and CMD_BIOME_SCAN becomes "rwg.cmd.biome.scan".
     */
    public String getNode() {
        if ("ALL_PERMS".equals(name())) {
            return "rwg.*";
        }
        String node = name();
        // Any "_ALL" in the name is replaced before the underscores become dots, so that it ends
        // up as a ".*" wildcard.
        if (name().contains("_ALL")) {
            node = node.replace("_ALL", "_*");
        }
        return "rwg." + node.replace("_", ".").toLowerCase();
    }

}
