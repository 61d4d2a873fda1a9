/*
 * Wires a GreetingServiceImpl to an in-process locator, publishes it with JAX-WS on a local port
 * and calls it through GreetingClient in the same JVM. main runs the session cycle (connect, greet
 * twice, release), then calls without a session, printing the returned header after each step.
 */
package com.soltario.ws.example;

import com.soltario.service.client.InProcessServiceLocator;
import com.soltario.service.client.providerinfo.SelfUrlAwareRemoteProviderInfo;
import com.soltario.services.ISessionService;
import com.soltario.ws.WebServiceHeader;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

/** Publishes a GreetingServiceImpl with the JAX-WS RI on a free port of 127.0.0.1 and calls it through GreetingClient. */
public class GreetingExample {
	public static final String SESSION_URL = "local://session-1";
	public static final String DEFAULT_URL = "local://default";

	final SessionService sessionService = new SessionService();
	final GreetingClient client = new GreetingClient();
	final Endpoint endpoint;

	GreetingExample() throws Exception {
		InProcessServiceLocator locator = new InProcessServiceLocator();
		// Greeter sits at both the session URL and the fallback URL, so calls work with or without
		// a session.
		locator.register(SESSION_URL, "Greeter", new Greeter());
		locator.register(DEFAULT_URL, "Greeter", new Greeter());
		// The session service is registered only at the session URL, under the interface's class
		// name.
		locator.register(SESSION_URL, ISessionService.class.getName(), sessionService);

		GreetingServiceImpl service = new GreetingServiceImpl();
		service.setTargetServiceName("Greeter");
		service.setServiceLocator(locator);
		service.setUrlProvider(new SelfUrlAwareRemoteProviderInfo(DEFAULT_URL));
		// With termination on, releaseSession reaches sessionService instead of only clearing the
		// header.
		service.setIgnoreSessionTermination(false);

		// Port 0 lets the system pick a free port; the socket is closed so Endpoint.publish can
		// bind it.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		String address = "http://127.0.0.1:" + socket.getLocalPort() + "/greeting";
		socket.close();
		endpoint = Endpoint.publish(address, service);
		client.setUrl(address);
		System.out.println("Published at " + address);
	}

	public static void main(String[] args) throws Exception {
		GreetingExample example = new GreetingExample();
		try {
			GreetingService greetingService = example.client.getGreetingService();
			Holder<WebServiceHeader> wsHeader = new Holder<WebServiceHeader>();
			// The empty holder comes back with a header whose URL is SESSION_URL, which later
			// calls send.
			greetingService.ConnectToSession(SESSION_URL, wsHeader);
			print("ConnectToSession(" + SESSION_URL + ")", null, wsHeader);
			for (String name : new String[] {"ann", "bob"}) {
				print("greet(" + name + ")", greetingService.greet(name, wsHeader), wsHeader);
			}
			greetingService.releaseSession(wsHeader);
			print("releaseSession", "session service released " + example.sessionService.released + " time(s)", wsHeader);

			// A fresh header without a URL takes the no-session path.
			wsHeader = new Holder<WebServiceHeader>(new WebServiceHeader());
			print("greet(carl) without session", greetingService.greet("carl", wsHeader), wsHeader);
			try {
				// Releasing without a session URL is refused, and the client sees that as an
				// exception.
				greetingService.releaseSession(new Holder<WebServiceHeader>(new WebServiceHeader()));
			} catch (Exception e) {
				System.out.println("releaseSession without session -> fault: " + e.getMessage());
			}
		} finally {
			// Runs in finally so the endpoint stops serving even when a step throws.
			example.endpoint.stop();
		}
	}

	private static void print(String step, Object result, Holder<WebServiceHeader> wsHeader) {
		System.out.println(step + " -> " + result + "; ws_header url=" + wsHeader.value.getUrl()
				+ ", parameters=" + wsHeader.value.getParameters());
	}
}
