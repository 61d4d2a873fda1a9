/*
 * Marker type for data handed along with an invocation; it must be serializable.
 */
package com.soltario.service.beans;

import java.io.Serializable;

public interface IPayload extends Serializable {
}
