/*
 * Makes a named API call with positional arguments and returns its result with the invocation
 * info.
 */
package com.soltario.service.client.invocationhandler;

import com.soltario.service.beans.IInvocationResult;

public interface IRemoteInvocationHandler {
	IInvocationResult invoke(String apiName, Object[] params);
}
