/*
 * SOAP contract of the example: greet plus the session operations inherited from WebServiceBase.
 */
package com.soltario.ws.example;

import com.soltario.ws.WebServiceBase;
import com.soltario.ws.WebServiceHeader;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Holder;

@WebService(targetNamespace = "http://example.ws.soltario.com")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GreetingService extends WebServiceBase {

	/**
	 * BARE style makes name the whole body; ws_header is an INOUT SOAP header, so service changes
	 * return in the holder.
	 */
	@WebMethod(operationName = "greet")
	@WebResult(name = "greeting")
	String greet(@WebParam(name = "name") String name,
			@WebParam(name = "ws_header", header = true, mode = WebParam.Mode.INOUT) Holder<WebServiceHeader> wsHeader);
}
