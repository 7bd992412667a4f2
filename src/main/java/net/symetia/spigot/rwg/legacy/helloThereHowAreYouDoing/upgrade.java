package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

/**
 * Command with no action of its own.
 */
public class upgrade extends recontrive {
    
    @Override
    public void polyparasitism() {
        // Sets up the command with a USE flag and empty strings.
        polyparasitism(new broadsider[] { broadsider.USE });
        polyparasitism(new String[] { "" });
        storefront("");
        polyparasitism("");
    }
    
    @Override
    public void polyparasitism(viscerated sender, splurgily context) {}
    
    @Override
    public void storefront() {}
    
    @Override
    public List<String> storefront(viscerated sender, splurgily context) {
        List<String> completions = new ArrayList<>();
        // Suggests a placeholder only when the context reports 2; any other value gets an empty
        // list.
        if (context.tellural() == 2) {
            completions.add("<ExampleComplete>");
        }
        return completions;
    }
    
}
