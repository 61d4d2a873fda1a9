/*
 * Unit tests of WebServiceBaseImpl's session-header rules, run in process against the reflective
 * locator with no SOAP in between. Each test starts with a fresh service that targets Greeter and
 * falls back to DEFAULT_URL. Tests register back ends only at the URLs they need.
 */
package com.soltario.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltario.service.beans.Mode;
import com.soltario.service.client.InProcessServiceLocator;
import com.soltario.service.client.providerinfo.SelfUrlAwareRemoteProviderInfo;
import com.soltario.services.ISessionService;
import com.soltario.ws.example.Greeter;
import com.soltario.ws.example.SessionService;

import java.util.Arrays;

import javax.xml.ws.Holder;

import org.junit.Before;
import org.junit.Test;

public class WebServiceBaseImplTest {
	private static final String SESSION_URL = "local://session";
	private static final String DEFAULT_URL = "local://default";

	private WebServiceBaseImpl service;
	private InProcessServiceLocator locator;

	@Before
	public void setUp() {
		locator = new InProcessServiceLocator();
		service = new WebServiceBaseImpl();
		service.setServiceLocator(locator);
		service.setTargetServiceName("Greeter");
		// Fallback for headers that carry no session URL; one test swaps in a null URL.
		service.setUrlProvider(new SelfUrlAwareRemoteProviderInfo(DEFAULT_URL));
	}

	private static Holder<WebServiceHeader> header(String url, String parameters) {
		WebServiceHeader header = new WebServiceHeader(url);
		header.setParameters(parameters);
		return new Holder<WebServiceHeader>(header);
	}

	@Test
	public void connectToSessionHandsBackHeaderWithIdAsUrl() {
		Holder<WebServiceHeader> wsHeader = new Holder<WebServiceHeader>();
		// The holder starts empty, and ConnectToSession is expected to fill it with a header whose
		// URL is the session id.
		service.ConnectToSession(SESSION_URL, wsHeader);
		assertEquals(SESSION_URL, wsHeader.value.getUrl());
	}

	@Test
	public void invokeForwardsToTargetAtHeaderUrl() {
		locator.register(SESSION_URL, "Greeter", new Greeter());
		// Only SESSION_URL has a Greeter, so success proves the header URL chose the target; URL
		// and parameters must return unchanged.
		Holder<WebServiceHeader> wsHeader = header(SESSION_URL, "[user=ann]");
		assertEquals("Hello ann", service.invoke(Mode.CONTINUE, wsHeader, "greet", new Object[] {"ann"}));
		assertEquals(SESSION_URL, wsHeader.value.getUrl());
		assertEquals("[user=ann]", wsHeader.value.getParameters());
	}

	@Test
	public void invokeWithoutSessionUrlUsesDefaultUrlOrFails() {
		locator.register(DEFAULT_URL, "Greeter", new Greeter());
		Holder<WebServiceHeader> wsHeader = new Holder<WebServiceHeader>();
		// An empty holder has no URL, so the call goes to DEFAULT_URL and the header records it.
		assertEquals("Hello bob", service.invoke(Mode.CONTINUE, wsHeader, "greet", new Object[] {"bob"}));
		assertEquals(DEFAULT_URL, wsHeader.value.getUrl());

		// With no fallback and no usable header URL, invoke has no target and must throw this
		// message.
		service.setUrlProvider(new SelfUrlAwareRemoteProviderInfo(null));
		try {
			service.invoke(Mode.CONTINUE, header("", null), "greet", new Object[] {"bob"});
			fail();
		} catch (WebServiceException e) {
			assertEquals("No Session Info found.", e.getMessage());
		}
	}

	@Test
	public void releaseSessionTerminatesOnlyWhenNotIgnoredAndClearsHeader() {
		SessionService sessionService = new SessionService();
		locator.register(SESSION_URL, ISessionService.class.getName(), sessionService);

		Holder<WebServiceHeader> wsHeader = header(SESSION_URL, "[user=ann]");
		// Termination is ignored by default: the session service is not called, yet the header is
		// still cleared.
		service.releaseSession(wsHeader);
		assertEquals(0, sessionService.released);
		assertNull(wsHeader.value.getUrl());
		assertNull(wsHeader.value.getParameters());

		// With termination on, the same release calls the session service once and again clears
		// the header.
		service.setIgnoreSessionTermination(false);
		wsHeader = header(SESSION_URL, "[user=ann]");
		service.releaseSession(wsHeader);
		assertEquals(1, sessionService.released);
		assertNull(wsHeader.value.getUrl());
	}

	@Test
	public void releaseSessionRefusesMissingSessionInfo() {
		Holder<WebServiceHeader> noUrl = header(null, "[user=ann]");
		// A null holder, an empty holder and a header without a URL each count as missing session
		// info.
		for (Holder<WebServiceHeader> wsHeader : Arrays.asList(null, new Holder<WebServiceHeader>(), noUrl)) {
			try {
				service.releaseSession(wsHeader);
				fail();
			} catch (WebServiceException e) {
				assertTrue(e.getMessage().startsWith("Failed to releaseSession."));
			}
		}
	}
}
