/*
 * Returns the log4j logger for a class name, setting its level on each call.
 */
package com.soltario.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LoggerManager {
	private static final LoggerManager instance = new LoggerManager();

	public static LoggerManager getInstance() {
		return instance;
	}

	public Logger getLogger(String level, String application, String module, String component, String className) {
		Logger logger = Logger.getLogger(className);
		// Unknown level names give DEBUG, and the level changes that shared logger for all
		// callers.
		logger.setLevel(Level.toLevel(level));
		return logger;
	}
}
