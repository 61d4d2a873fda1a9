package com.soltario.ws.example;

/** The back-end target service of the example, served by the stubs/ locator. */
public class Greeter {
	public String greet(String name) {
		// A null name gives "Hello null", as string concatenation renders null.
		return "Hello " + name;
	}
}
