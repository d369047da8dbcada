/*
 * Exception type for this API, a subclass of BaseRuntimeException; each of its four constructors
 * hands its arguments unchanged to the matching superclass constructor.
 */
package com.welvono.hbpm.api.exception;

import com.welvono.hutils.exception.BaseRuntimeException;

public class HbpmException extends BaseRuntimeException {

	private static final long serialVersionUID = 8049202018463204684L;

	public HbpmException() {
		super();
	}

	public HbpmException(String message) {
		super(message);
	}

	public HbpmException(Throwable cause) {
		super(cause);
	}

	public HbpmException(String message, Throwable cause) {
		super(message, cause);
	}

}
