/*
 * Implements greet by handing it to the base class's invoke.
 */
package com.soltario.ws.example;

import com.soltario.service.beans.Mode;
import com.soltario.ws.WebServiceBaseImpl;
import com.soltario.ws.WebServiceHeader;

import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(endpointInterface = "com.soltario.ws.example.GreetingService")
public class GreetingServiceImpl extends WebServiceBaseImpl implements GreetingService {

	public String greet(String name, Holder<WebServiceHeader> wsHeader) {
		// invoke calls greet on the configured target service at the header's URL; the result is
		// cast to String.
		return (String) invoke(Mode.CONTINUE, wsHeader, "greet", new Object[] {name});
	}
}
