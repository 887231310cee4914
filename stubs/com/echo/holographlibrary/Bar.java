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

	public void a(int color) {
		this.color = color;
	}

	public void a(String name) {
		this.name = name;
	}

	public void a(float value) {
		this.value = value;
	}

	public void b(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	public void c(float goal) {
		this.goal = goal;
	}

	public void c(String prefix) {
		this.prefix = prefix;
	}

	public void d(String suffix) {
		this.suffix = suffix;
	}

	public float getValue() {
		return value;
	}
}
