/*
 * Describes one invocation: the URL of the partner that served it and its payload.
 */
package com.soltario.service.beans;

public interface IInvocationInfo {
	String getPartnerUrl();

	IPayload getPayload();
}
