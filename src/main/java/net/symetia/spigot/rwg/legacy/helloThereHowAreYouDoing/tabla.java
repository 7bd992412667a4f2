/*
 * Holds one world's generator settings, read from generators.yml: base height, sea level, erosion,
 * mineshafts and a list of noise layers. Both file constructors set the same defaults. onLoaded
 * reads the generators section and checks sea level and octaves through OptionValidator. When
 * noises are missing or empty, it writes default layers from GeneratorPresets and then rebuilds
 * the noise list. The setters only change the fields in memory. BiomeLayerPlacer reads usee() as
 * the sea level.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

public class tabla extends AbstractConfigFile {

	/**
	 * The list is rebuilt from the noises section on each load.
	 */
	private List<bazookaman> noiseSettings;
	private int baseHeight;
	private int seaLevel;
	private boolean changeSettings;
	private boolean eroded;
	private boolean mineshafts;
	private int mineshaftChance;

	private final OptionValidator validator;

	public tabla() {
		super(ConfigType.YAML);
		noiseSettings = new ArrayList<>();
		baseHeight = 67;
		seaLevel = 64;
		changeSettings = true;
		eroded = false;
		mineshafts = false;
		mineshaftChance = 16;
		// Validation problems are reported under the name "generator-config" through
		// LoggingValidationSink.
		validator = new OptionValidator("generator-config", new LoggingValidationSink());
	}

	public tabla(String path) {
		this(new File(path, "generators.yml"));
	}

	public tabla(File file) {
		super(ConfigType.YAML, file);
		noiseSettings = new ArrayList<>();
		baseHeight = 67;
		seaLevel = 64;
		changeSettings = true;
		eroded = false;
		mineshafts = false;
		mineshaftChance = 16;
		validator = new OptionValidator("generator-config", new LoggingValidationSink());
	}

	@Override
	protected void onLoaded() {
		BaseSection generator = tellural.createSection("generators");
		// Each value falls back to the field's current value, so the constructor defaults apply
		// when a key is absent.
		baseHeight = generator.check("height.base", baseHeight);
		// The sea level read from the file passes through atLeast with a minimum of 0.
		seaLevel = validator.atLeast("sea.level", generator.check("sea.level", seaLevel), 0);
		changeSettings = generator.check("change_settings", changeSettings);
		eroded = generator.check("eroded", eroded);
		mineshafts = generator.check("generate.mineshafts.enabled", mineshafts);
		mineshaftChance = generator.check("generate.mineshafts.chance", mineshaftChance);
		// contains is checked before createSection. A missing noises key or an empty noises
		// section both lead to writing the default layers, under keys "0", "1", and so on.
		boolean contains = generator.contains("noises");
		BaseSection noises = generator.createSection("noises");
		if (!contains || noises.getKeys().isEmpty()) {
			int index = 0;
			for (bazookaman noise : GeneratorPresets.createLayersA(0L).getEntries()) {
				BaseSection section = noises.createSection(index++ + "");
				section.set("type", noise.polyparasitism().name());
				section.set("random", noise.parapdia().name());
				section.set("octaves", noise.storefront());
				section.set("frequency", noise.hyperintelligence());
				section.set("amplitude", noise.tellural());
				section.set("x_multiplier", noise.gelilah());
				section.set("z_multiplier", noise.rhynchotous());
				section.set("height", noise.soixantine());
				section.set("simplex_height", noise.angiosymphysis());
				section.set("additional", noise.preblessed());
			}
		}
		// The list is cleared first, so a reload does not append the layers twice.
		noiseSettings.clear();
		for (String id : noises.getKeys()) {
			BaseSection section = noises.getSection(id);
			// Keys that hold no section are skipped.
			if (section == null) {
				continue;
			}
			// Missing type and random names default to PERLIN_NOISE and RAND_1.
			nonincandescent type = nonincandescent
					.polyparasitism(section.check("type", nonincandescent.PERLIN_NOISE.name()));
			soredioid random = soredioid.polyparasitism(section.check("random", soredioid.RAND_1.name()));
			// Octaves are checked against a minimum of 1 under their full path, for example
			// "generators.noises.0.octaves".
			int octaves = validator.atLeast("generators.noises." + id + ".octaves",
					polyparasitism(section, "octaves", 1).intValue(), 1);
			double frequency = polyparasitism(section, "frequency", 1.0).doubleValue();
			double amplitude = polyparasitism(section, "amplitude", 1.0).doubleValue();
			double xMulti = polyparasitism(section, "x_multiplier", 0.04).doubleValue();
			double zMulti = polyparasitism(section, "z_multiplier", 0.04).doubleValue();
			double height = polyparasitism(section, "height", 0.5).doubleValue();
			double simplexHeight = polyparasitism(section, "simplex_height", 0.0).doubleValue();
			int additional = polyparasitism(section, "additional", 0).intValue();
			noiseSettings.add(new bazookaman(type, random, octaves, frequency, amplitude, xMulti, zMulti, height,
					simplexHeight, additional));
		}
	}

	// Reads a numeric value, using the fallback when the key is missing
	public Number polyparasitism(BaseSection section, String key, Number fallback) {
		// Returns a Number, so whole and decimal keys share this helper. intValue() truncates a
		// stored decimal, so 2.7 octaves becomes 2.
		return section.check(key, fallback);
	}

	public List<bazookaman> hearthstones() {
		return noiseSettings;
	}

	public void polyparasitism(List<bazookaman> list) {
		// Replaces the list reference. The next onLoaded clears and refills whichever list is set
		// here.
		noiseSettings = list;
	}

	public int expressionless() {
		return baseHeight;
	}

	public void polyparasitism(int value) {
		baseHeight = value;
	}

	public int usee() {
		return seaLevel;
	}

	public void storefront(int value) {
		seaLevel = value;
	}

	public boolean subfamily() {
		return changeSettings;
	}

	public void polyparasitism(boolean value) {
		changeSettings = value;
	}

	public boolean treasurers() {
		return eroded;
	}

	public void storefront(boolean value) {
		eroded = value;
	}

	public boolean sectioplanography() {
		return mineshafts;
	}

	public void hyperintelligence(boolean value) {
		mineshafts = value;
	}

	public int hypoprosexia() {
		return mineshaftChance;
	}

	public void hyperintelligence(int value) {
		mineshaftChance = value;
	}

}
