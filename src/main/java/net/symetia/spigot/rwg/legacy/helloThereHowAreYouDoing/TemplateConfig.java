/*
 * YAML config stored as template.yml in the given folder, while the no-argument constructor passes
 * no file; onLoaded reads no options.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

public class TemplateConfig extends AbstractConfigFile {

    // Constructors
    public TemplateConfig() {
        super(ConfigType.YAML);
    }
    
    public TemplateConfig(String folder) {
        this(new File(folder, "template.yml"));
    }

    public TemplateConfig(File file) {
        super(ConfigType.YAML, file);
    }
    
    @Override
    protected void onLoaded() {

    }

}
