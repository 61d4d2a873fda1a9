/*
 * Turns a URL and a service name, with a mode and a payload, into a handler that makes calls on
 * that service.
 */
package com.soltario.service.client;

import com.soltario.service.beans.IPayload;
import com.soltario.service.beans.Mode;
import com.soltario.service.client.invocationhandler.IRemoteInvocationHandler;

public interface IServiceLocator {
	IRemoteInvocationHandler getRemoteInvocationHandler(String url, String serviceName, Mode mode, IPayload payload);
}
