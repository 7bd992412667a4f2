/*
 * Lists three config formats, each bound to a BaseConfig class, and builds an empty instance of
 * the chosen one by reflection through its public no-argument constructor.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.lang.reflect.InvocationTargetException;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.json.JsonConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.yaml.YamlConfig;

public enum ConfigType {
    
    JSON(JsonConfig.class),
    YAML(YamlConfig.class),
    BUKKIT_YAML(BukkitYamlConfig.class);
    
    private Class<? extends BaseConfig> configClass;
    
    private ConfigType(Class<? extends BaseConfig> configClass) {
        this.configClass = configClass;
    }
    
    /**
     * Returns null instead of throwing when construction fails, for example when the class has no
     * public no-argument constructor or the constructor itself throws. The exception is first
     * logged through Realistic.loggerContainer.
     */
    public BaseConfig create() {
        try {
            return configClass.getConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            Realistic.loggerContainer.get().log(e);
            return null;
        }
    }
    
}
