// Stand-in for HoloGraphLibrary's bar: colour, name, value with its label, and the goal that
// BarGraph animates the value to, labelled prefix + value + suffix.
package com.echo.holographlibrary;

public class Bar {
	int color;
	String name = "";
	float value;
	String valueLabel = "";
	float goal;
	String prefix = "";
	String suffix = "";

	public void setColor(int color) {
		this.color = color;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public void setValueString(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	public void setGoalValue(float goal) {
		this.goal = goal;
	}

	public void setValuePrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setValueSuffix(String suffix) {
		this.suffix = suffix;
	}

	public float getValue() {
		return value;
	}
}
