package com.welvono.hutils.exception;

/**
 * Stand-in for the maker's hutils library, which no registry serves: only the members hbpm calls.
 */
public class BaseRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -3212046523719315217L;

	public BaseRuntimeException() {
		super();
	}

	public BaseRuntimeException(String message) {
		super(message);
	}

	public BaseRuntimeException(Throwable cause) {
		super(cause);
	}

	public BaseRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
