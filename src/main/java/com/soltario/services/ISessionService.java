/*
 * Back-end service called to release a session; it is registered under this interface's class
 * name.
 */
package com.soltario.services;

public interface ISessionService {
	void releaseSession();
}
