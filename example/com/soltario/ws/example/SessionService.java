package com.soltario.ws.example;

import com.soltario.services.ISessionService;

/** The back-end session service of the example, served by the stubs/ locator. */
public class SessionService implements ISessionService {
	/**
	 * Counts releaseSession calls so callers can check that termination reached it.
	 */
	public int released;

	public void releaseSession() {
		released++;
	}
}
