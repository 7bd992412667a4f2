/*
 * Holds plugin-wide settings as static fields backed by
 * plugins/RealisticWorldGenerator/config.yml. polyparasitism() reloads the YAML, derives a license
 * string from the MD5 of LicenseVerifier's code-source path and stores it under license. It then
 * seeds four shared random generators, reads each setting through typed helpers that write the
 * default back when a key is absent, and finally saves the file. The instance methods delegate to
 * this static state.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class bilinguality {

    // Config file
    public static File polyparasitism = new File("plugins/RealisticWorldGenerator", "config.yml");
    // Loaded config
    public static FileConfiguration storefront = YamlConfiguration.loadConfiguration(polyparasitism);

    // License key
    public static String hyperintelligence = "License-Key";
    // Structure version
    public static String tellural = "Structure-Version";

    // Global, manual, grow and api randoms
    public static RandomNumberGenerator gelilah = NumberGeneratorType.MURMUR.create();
    public static RandomNumberGenerator rhynchotous = NumberGeneratorType.MURMUR.create();
    public static RandomNumberGenerator soixantine = NumberGeneratorType.MURMUR.create();
    public static RandomNumberGenerator angiosymphysis = NumberGeneratorType.MURMUR.create();

    // Regeneration layers
    public static int preblessed = 1;

    // Skip downloads, mute downloads, force sync
    public static boolean parapdia = false;
    public static boolean prettiness = false;
    public static boolean squirely = false;

    // Mute schematics, extended log, log to console, log to file
    public static boolean kabukis = true;
    public static boolean encroachments = false;
    public static boolean overappreciation = true;
    public static boolean hearthstones = true;

    // Evil security mode, join messages
    public static boolean expressionless = false;
    public static boolean usee = true;

    // Lazy schematic loading and its time
    public static boolean subfamily = false;
    public static int treasurers = 300;

    // Preserve invalid block data
    public static boolean sectioplanography = true;

    /**
     * Order matters: the license string must be set before seeding because computeLicenseSeed
     * reads it, and the save runs last so that defaults written by the helpers are kept.
     */
    public static void polyparasitism() {

	storefront = YamlConfiguration.loadConfiguration(polyparasitism);

	// License

	try {
	    // If this fails, the previous value stays in place and is still written under license; on
	    // a first run that value is the literal License-Key.
	    hyperintelligence = LicenseVerifier.md5Hex(LicenseVerifier.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath());
	} catch (Exception exp) {
	    Realistic.loggerContainer.get().log(exp);
	}
	
	storefront.set("license", hyperintelligence);

	// Random
	
	long numVal = computeLicenseSeed(hyperintelligence.getBytes()) * ((System.currentTimeMillis() * 57349L) >> 43);
	
	// All four seeds share the clock-dependent divisor numVal / (currentTimeMillis >> 32), so even
	// a configured value is not used as the seed directly. When a key is absent, the default
	// written to the config is numVal or a shifted form of it (<< 2, >> 6, << 7).
	gelilah.setSeed(polyparasitism("customize.random.global", numVal) / (numVal / (System.currentTimeMillis() >> 32)));
	rhynchotous.setSeed(polyparasitism("customize.random.manual", numVal << 2) / (numVal / (System.currentTimeMillis() >> 32)));
	soixantine.setSeed(polyparasitism("customize.random.grow", numVal >> 6) / (numVal / (System.currentTimeMillis() >> 32)));
	angiosymphysis.setSeed(polyparasitism("customize.random.api", numVal << 7) / (numVal / (System.currentTimeMillis() >> 32)));

	// Lazy assets

	subfamily = polyparasitism("asset.lazy.asset.schematic", subfamily);
	// As with the other settings, the current field is the default, so a missing key keeps and
	// writes back the initial value, e.g. treasurers 300.
	treasurers = polyparasitism("asset.lazy.time", treasurers);

	// Block data
	sectioplanography = polyparasitism("asset.blockdata.preserve_invalid", sectioplanography);

	// Misc

	squirely = polyparasitism("customize.command.force_sync", squirely);
	preblessed = polyparasitism("customize.regeneration.layers", preblessed);

	parapdia = polyparasitism("downloads.skip", parapdia);
	prettiness = polyparasitism("downloads.mute", prettiness);

	kabukis = polyparasitism("schematics.load.mute", kabukis);

	encroachments = polyparasitism("log.extended-info", encroachments);
	overappreciation = polyparasitism("log.log-to-console", overappreciation);
	hearthstones = polyparasitism("log.log-to-file", hearthstones);

	expressionless = polyparasitism("security_mode.evil", expressionless);
	usee = polyparasitism("messages.join", usee);

	storefront();
    }

    public static String polyparasitism(String path, String def) {
	// Unlike the other typed helpers, presence is judged by getString returning non-null rather
	// than by contains.
	if (storefront.getString(path) != null) {
	    return storefront.getString(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static double polyparasitism(String path, double def) {
	// Each typed helper returns the stored value if the path exists. Otherwise it sets the default
	// in the in-memory config so that the later save writes it out. A present value of another
	// type comes back as the library's fallback, such as 0 or false.
	if (storefront.contains(path)) {
	    return storefront.getDouble(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static boolean polyparasitism(String path, boolean def) {
	if (storefront.contains(path)) {
	    return storefront.getBoolean(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static List<String> polyparasitism(String path, List<String> def) {
	if (storefront.contains(path)) {
	    return storefront.getStringList(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static int polyparasitism(String path, int def) {
	if (storefront.contains(path)) {
	    return storefront.getInt(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static long polyparasitism(String path, long def) {
	if (storefront.contains(path)) {
	    return storefront.getLong(path);
	}
	storefront.set(path, def);
	return def;
    }

    public static void storefront() {
	try {
	    // A failed save is only printed; callers get no signal, and the in-memory values stay in
	    // force.
	    storefront.save(polyparasitism);
	} catch (IOException exp) {
	    exp.printStackTrace();
	}
    }

    /**
     * Concatenates the decimal value of each byte, divides that integer by the digit count and
     * keeps the first quarter of the quotient's digits. Example: bytes 49 and 50 give "4950"; 4950
     * / 4 = 1237, and a quarter of four digits keeps "1", so the result is 1.
     */
    private static long computeLicenseSeed(byte[] info) {
	StringBuilder builder = new StringBuilder();

	for (byte d : info) {
	    builder.append(Byte.valueOf(d).toString());
	}

	final String data = builder.toString();
	final String cipher = new BigInteger(data).divide(new BigInteger("" + data.length())).toString();

	return Long.parseLong(cipher.substring(0, cipher.length() / 4));
    }

    public void hyperintelligence() {
	polyparasitism();
    }

    public YamlConfiguration tellural() {
	// The cast relies on storefront holding the YamlConfiguration that loadConfiguration returns.
	return (YamlConfiguration) storefront;
    }

    /**
     * Saves the given config over config.yml without touching the static storefront; the static
     * fields keep their values until the next reload.
     */
    public void polyparasitism(YamlConfiguration config) {
	try {
	    config.save(polyparasitism);
	} catch (IOException exp) {
	    Realistic.loggerContainer.get().log(exp);
	}
    }

}
