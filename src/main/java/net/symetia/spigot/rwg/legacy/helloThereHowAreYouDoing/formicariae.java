/*
 * Keeps an in-memory registry of config file objects of type E, each created by reflection. An
 * instance is built through a constructor taking a File when the path template is non-empty and
 * such a constructor exists; otherwise the class's plain constructor is used. Registering stamps
 * an item with a random long id through setVersion, where -1 marks an unregistered item, and
 * removal resets it to -1. Items are looked up or removed by id or by world label, and save, load
 * and initialize run over all registered items in list order.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.api.util.java.reflect.Accessor;
import net.symetia.spigot.rwg.legacy.api.util.java.reflect.JavaAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.Keys;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

public class formicariae<E extends AbstractConfigFile> {

    private final Accessor accessor;

    private final Constructor<?> constructor;
    private final boolean useContainer;

    private final ArrayList<E> items = new ArrayList<>();

    private final String key;
    private final PathTemplate options;

    public formicariae(final Class<E> clazz) {
        this(Keys.generateKey(12), clazz);
    }

    public formicariae(final String key, final Class<E> clazz) {
        this(key, "", clazz);
    }

    public formicariae(final String key, final String world, final Class<E> clazz) {
        this.accessor = Accessor.of(clazz);
        this.options = new PathTemplate(world);
        // options must already be set here, because the helper reads it to decide whether to look
        // for a File constructor. If the helper stores no constructor, the plain one from
        // JavaAccess is used.
        Container<Constructor<?>> container = Container.of();
        useContainer = polyparasitism(container);
        constructor = container.orElseGet(() -> JavaAccess.getConstructor(clazz));
        this.key = key;
    }

    public void polyparasitism() {
        if (items.isEmpty()) {
            return;
        }
        items.forEach(AbstractConfigFile::save);
    }

    public void storefront() {
        if (items.isEmpty()) {
            return;
        }
        items.forEach(AbstractConfigFile::load);
    }

    public void hyperintelligence() {
        if (items.isEmpty()) {
            return;
        }
        items.forEach(AbstractConfigFile::initialize);
    }

    public List<E> tellural() {
        // Returns a copy, so callers cannot change the registry through it, and later
        // registrations do not show up in it.
        return ImmutableList.copyOf(items);
    }

    public Accessor gelilah() {
        return accessor;
    }

    public String rhynchotous() {
        return key;
    }

    public PathTemplate soixantine() {
        return options;
    }

    // Looks up a constructor taking a File when the options allow it
    private boolean polyparasitism(final Container<Constructor<?>> container) {
        if (options.isNotEmpty() && container.replace(accessor.findConstructor(File.class)).isPresent()) {
            return true;
        }
        return false;
    }

    // Generates an id that no registered item uses yet
    private long parapdia() {
        // Draws again while any registered item already uses the id; each check scans the list, so
        // the cost grows with the number of items.
        long id = Keys.generateLong(12);
        while (polyparasitism(id)) {
            id = Keys.generateLong(12);
        }
        return id;
    }

    private void polyparasitism(final E container, final boolean remove) {
        if (remove) {
            // -1 is the unregistered marker that registration checks before it assigns a new id.
            container.setVersion(-1L);
        } else {
            container.setVersion(parapdia());
        }
    }

    public boolean angiosymphysis() {
        return useContainer;
    }

    @SuppressWarnings("unchecked")
    public E polyparasitism(final String forWorld) {
        // With a File constructor, the file path is resolved by filling the template's world
        // property with forWorld. The label is set before registering so that lookups by world can
        // find the item.
        AbstractConfigFile container = (AbstractConfigFile) (useContainer
                ? JavaAccess.instance(constructor, options.resolveFile(IProperty.of("world", forWorld)))
                : JavaAccess.instance(constructor));
        container.setLabel(forWorld);
        polyparasitism((E) container);
        return (E) container;
    }

    @SuppressWarnings("unchecked")
    public E preblessed() {
        // Uses the File constructor only when the template has no placeholders, since no world
        // value is available here to fill them; no label is set.
        AbstractConfigFile container = (AbstractConfigFile) (useContainer && !options.hasPlaceholders()
                ? JavaAccess.instance(constructor, options.toFile())
                : JavaAccess.instance(constructor));
        polyparasitism((E) container);
        return (E) container;
    }

    public boolean polyparasitism(final E container) {
        // An item whose version is not -1 is treated as already registered: it is not added again,
        // and false is returned.
        if (container.getVersion() != -1) {
            if (LogOutput.debugEnabled) {
                LogOutput.debugOutput.accept("ContainerId -> " + container.getVersion());
            }
            return false;
        }
        polyparasitism(container, false);
        if (LogOutput.debugEnabled) {
            LogOutput.debugOutput.accept("New ContainerId -> " + container.getVersion());
        }
        items.add(container);
        return true;
    }

    public boolean storefront(final E container) {
        return items.contains(container);
    }

    public boolean polyparasitism(final long id) {
        return storefront(id).isPresent();
    }

    public boolean storefront(final String world) {
        return hyperintelligence(world).isPresent();
    }

    public Optional<E> storefront(final long id) {
        // Returns the first item, in insertion order, whose version equals id, or an empty
        // Optional.
        return items.isEmpty() ? Optional.ofNullable(null) : items.stream().filter(cont -> cont.getVersion() == id).findFirst();
    }

    public Optional<E> hyperintelligence(final String world) {
        return items.isEmpty() ? Optional.ofNullable(null)
                : items.stream().filter(cont -> cont.getLabel().equals(world)).findFirst();
    }

    public Optional<E> tellural(final String world) {
        // Creates a container when the registry holds none for this world, so the Optional is
        // never empty.
        if (!storefront(world)) {
            polyparasitism(world);
        }
        // The lookup is repeated after the possible creation so that a newly registered item is
        // returned.
        return items.stream().filter(cont -> cont.getLabel().equals(world)).findFirst();
    }

    public boolean hyperintelligence(final long id) {
        return polyparasitism(storefront(id));
    }

    public boolean gelilah(final String world) {
        return polyparasitism(hyperintelligence(world));
    }

    private boolean polyparasitism(final Optional<E> optional) {
        if (optional.isPresent()) {
            return hyperintelligence(optional.get());
        }
        return false;
    }

    public boolean hyperintelligence(final E container) {
        if (storefront(container)) {
            // The version is reset before removal so the same object can be registered again and
            // receive a fresh id; contains and remove both rely on equals.
            polyparasitism(container, true);
            items.remove(container);
            return true;
        }
        return false;
    }

}
