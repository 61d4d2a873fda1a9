/*
 * Declares the two session operations of the web service contract: ConnectToSession takes an id
 * and hands back the session header as an outgoing SOAP header, and releaseSession sends that
 * header in and receives it back.
 */
package com.soltario.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.xml.ws.Holder;

public interface WebServiceBase {

   @WebMethod(operationName = "ConnectToSession")
   @WebResult(name = "out_id")
	void ConnectToSession(@WebParam(name = "in_id", mode = WebParam.Mode.IN)
                               String inId, @WebParam(name = "ws_header", header = true, mode = WebParam.Mode.OUT)
                               Holder<WebServiceHeader> wsHeader);

   @WebMethod(operationName = "releaseSession")
   void releaseSession(@WebParam(name = "ws_header", header = true, mode = WebParam.Mode.INOUT)
                               Holder<WebServiceHeader> wsHeader); 
}
