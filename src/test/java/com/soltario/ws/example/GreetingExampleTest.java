/*
 * End-to-end test of the example over real SOAP: it connects to a session, greets, then releases,
 * checking the header after each step. The endpoint is stopped even when an assertion fails.
 */
package com.soltario.ws.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.soltario.ws.WebServiceHeader;

import javax.xml.ws.Holder;

import org.junit.Test;

public class GreetingExampleTest {

	@Test
	public void clientConnectsCallsAndReleasesOverSoap() throws Exception {
		GreetingExample example = new GreetingExample();
		try {
			GreetingService service = example.client.getGreetingService();
			Holder<WebServiceHeader> wsHeader = new Holder<WebServiceHeader>();
			service.ConnectToSession(GreetingExample.SESSION_URL, wsHeader);
			assertEquals(GreetingExample.SESSION_URL, wsHeader.value.getUrl());

			// Parameters set by the client must travel in the INOUT header and come back
			// unchanged.
			wsHeader.value.setParameters("[user=ann]");
			assertEquals("Hello ann", service.greet("ann", wsHeader));
			assertEquals(GreetingExample.SESSION_URL, wsHeader.value.getUrl());
			assertEquals("[user=ann]", wsHeader.value.getParameters());

			service.releaseSession(wsHeader);
			// The example turns termination on, so releasing reaches its session service exactly
			// once in this JVM and clears the URL.
			assertEquals(1, example.sessionService.released);
			assertNull(wsHeader.value.getUrl());
		} finally {
			example.endpoint.stop();
		}
	}
}
