/*
 * Carries the session state that travels as a SOAP header on every call: the session URL that
 * picks the back end, and a parameters string. JAXB maps it through its getters, and both elements
 * are nillable so absent values come back as null.
 */
package com.soltario.ws;

import javax.xml.bind.annotation.XmlElement;

public class WebServiceHeader {
	private String url;
	private String parameters;

	public WebServiceHeader() {
	}

	public WebServiceHeader(String url) {
		this.url = url;
	}

	public void init(String url, String parameters) {
		this.url = url;
		this.parameters = parameters;
	}

	/**
	 * Leaves both fields null, which is the state releaseSession hands back.
	 */
	public void clear() {
		init(null, null);
	}

	@XmlElement(nillable = true) // XFire sends a null property as xsi:nil
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@XmlElement(nillable = true)
	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}
}
