/*
 * Returns the base client's service object for GreetingService, cast to that interface.
 */
package com.soltario.ws.example;

import com.soltario.ws.AbstractWebServiceClient;

public class GreetingClient extends AbstractWebServiceClient {

	public GreetingService getGreetingService() throws Exception {
		return (GreetingService) getService(GreetingService.class);
	}
}
