/*
 * Wraps one YAML file loaded once at construction. getOrSet returns a stored value, or writes the
 * given one and saves the whole file immediately.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YamlConfigFile {
    
    protected File file;
    
    protected FileConfiguration config;
    
    
    public YamlConfigFile(File file) {
        this.file = file;
        this.config = YamlConfiguration.loadConfiguration(file);
    }
    
    
    
    @SuppressWarnings("unchecked")
    public <T> T getOrSet(String path, T value) {
        
        if (config.contains(path)) {
            // The cast is unchecked, so a stored value of another type fails only where the caller
            // uses it.
            return (T) config.get(path);
        }
        
        config.set(path, value);
        
        save();
        
        return value;
        
    }
    
    public void save() {
        
        try {
            config.save(file);
        } catch (IOException e) {
            // Write errors are printed, not thrown, so callers can't tell that a save failed.
            e.printStackTrace();
        }
        
    }
    
}
