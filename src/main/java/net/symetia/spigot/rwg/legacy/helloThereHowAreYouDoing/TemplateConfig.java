package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

public class TemplateConfig extends AbstractConfig {

    // Constructors
    public TemplateConfig() {
        super(ConfigFormat.YAML);
    }
    
    public TemplateConfig(String folder) {
        this(new File(folder, "template.yml"));
    }

    public TemplateConfig(File file) {
        super(ConfigFormat.YAML, file);
    }
    
    /**
     * This template has no keys to default.
     */
    @Override
    protected void setDefaults() {

    }

}
