package com.welvono.hlog;

import org.slf4j.Logger;

/**
 * Stand-in for the maker's hlog library, which no registry serves: hands each line on to SLF4J.
 */
public class Log {

	private final Logger logger;

	Log(Logger logger) {
		this.logger = logger;
	}

	public void debug(String message) {
		logger.debug(message);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void error(String message, Throwable t) {
		logger.error(message, t);
	}
}
