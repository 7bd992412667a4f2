/*
 * Describes a log type whose color is a legacy "&" code built from one character, so a type with
 * char 'c' renders "&c". Its shared processor asks the type itself for that string, which gives an
 * empty string when output is stripped.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.awt.Color;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color.ColorProcessor;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color.LogType;

public class ColorCodeType extends LogType {

	public static final ColorProcessor PROCESSOR = (stripped, type) -> {
		return type.asColorString(stripped);
	};

	/**
	 * Defaults to '0' when the one-name constructor is used, and can be changed later through
	 * setColorChar, which returns this for chaining.
	 */
	private char colorChar;

	public ColorCodeType(final String name) {
		this(name, '0');
	}

	public ColorCodeType(final String name, final char colorChar) {
		super(name);
		this.colorChar = colorChar;
	}

	public ColorCodeType(final String name, final String shortName, final char colorChar) {
		super(name, shortName);
		this.colorChar = colorChar;
	}

	public ColorCodeType setColorChar(final char colorChar) {
		this.colorChar = colorChar;
		return this;
	}

	public char getColorChar() {
		return colorChar;
	}

	public String getColorString() {
		return "&" + colorChar;
	}

	@Override
	public ColorProcessor getColorProcessor() {
		return ColorCodeType.PROCESSOR;
	}

	@Override
	public Color asColor() {
		return new Color(0, 0, 0);
	}

	@Override
	public String asColorString() {
		return getColorString();
	}

	@Override
	public String asColorString(final boolean stripped) {
		return stripped ? "" : asColorString();
	}

}
