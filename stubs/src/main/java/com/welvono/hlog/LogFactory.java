package com.welvono.hlog;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's hlog library, which no registry serves: a Log over SLF4J's logger.
 */
public class LogFactory {

	public static Log getLog(Class<?> clazz) {
		return new Log(LoggerFactory.getLogger(clazz));
	}
}
