/*
 * Stand-in for the service framework's locator and its remote calls, which can't be had here.
 * It serves objects registered with it in this process by URL and service name: the handler calls
 * the named public method with the given arguments on the object registered at that URL and name;
 * the result carries the return value, the URL that served it as partner URL, and the payload it was handed.
 */
package com.soltario.service.client;

import com.soltario.service.beans.IInvocationInfo;
import com.soltario.service.beans.IInvocationResult;
import com.soltario.service.beans.IPayload;
import com.soltario.service.beans.Mode;
import com.soltario.service.client.invocationhandler.IRemoteInvocationHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class InProcessServiceLocator implements IServiceLocator {
	private final Map<String, Object> services = new HashMap<String, Object>();

	public void register(String url, String serviceName, Object service) {
		services.put(url + "#" + serviceName, service);
	}

	public IRemoteInvocationHandler getRemoteInvocationHandler(final String url, final String serviceName, Mode mode, final IPayload payload) {
		final Object service = services.get(url + "#" + serviceName);
		return new IRemoteInvocationHandler() {
			public IInvocationResult invoke(String apiName, Object[] params) {
				if (service == null) {
					throw new IllegalStateException("No service " + serviceName + " at " + url);
				}
				for (Method method : service.getClass().getMethods()) {
					if (method.getName().equals(apiName) && method.getParameterTypes().length == params.length) {
						try {
							return new Result(method.invoke(service, params), url, payload);
						} catch (InvocationTargetException e) {
							throw new IllegalStateException(e.getCause());
						} catch (IllegalAccessException e) {
							throw new IllegalStateException(e);
						}
					}
				}
				throw new IllegalStateException("No method " + apiName + " on " + serviceName + " at " + url);
			}
		};
	}

	private static class Result implements IInvocationResult, IInvocationInfo {
		private final Object result;
		private final String partnerUrl;
		private final IPayload payload;

		Result(Object result, String partnerUrl, IPayload payload) {
			this.result = result;
			this.partnerUrl = partnerUrl;
			this.payload = payload;
		}

		public IInvocationInfo getInvocationInfo() {
			return this;
		}

		public Object getResult() {
			return result;
		}

		public String getPartnerUrl() {
			return partnerUrl;
		}

		public IPayload getPayload() {
			return payload;
		}
	}
}
