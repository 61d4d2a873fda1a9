/*
 * Unchecked exception for web-service failures, such as missing session info in the header.
 */
package com.soltario.ws;

public class WebServiceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WebServiceException(String message) {
		super(message);
	}
}
