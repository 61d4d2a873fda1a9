/*
 * Pairs a call's return value with the details of that invocation.
 */
package com.soltario.service.beans;

public interface IInvocationResult {
	IInvocationInfo getInvocationInfo();

	Object getResult();
}
