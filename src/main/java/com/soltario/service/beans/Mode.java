/*
 * Mode passed to the locator with each call; greet always passes CONTINUE.
 */
package com.soltario.service.beans;

public enum Mode {
	CONTINUE, FINISH
}
