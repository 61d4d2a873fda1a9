/*
 * Immutable holder of one URL, which the web service falls back to when a header has none.
 */
package com.soltario.service.client.providerinfo;

public class SelfUrlAwareRemoteProviderInfo {
	private final String url;

	public SelfUrlAwareRemoteProviderInfo(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
