package com.welvono.hutils;

/**
 * Stand-in for the maker's hutils library, which no registry serves: only the members hbpm calls.
 */
public class StringUtil {

	public static boolean isNotEmpty(String str) {
		return str != null && !str.isEmpty();
	}
}
