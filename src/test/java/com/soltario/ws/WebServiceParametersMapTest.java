/*
 * Tests WebServiceParametersMap, a key-value view over the header's parameters string written as
 * "[k=v, k=v]". The checks confirm that puts, removes and clears show up in that string in
 * insertion order.
 */
package com.soltario.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WebServiceParametersMapTest {

	@Test
	public void putGetAndContainsKey() {
		WebServiceParametersMap map = new WebServiceParametersMap("");
		map.put("user", "ann");
		map.put("cart", "7");
		map.put("user", "bob");
		// An empty key is dropped, and re-putting user keeps its first position with the new
		// value.
		map.put("", "ignored");
		assertEquals("[user=bob, cart=7]", map.getParameters());
		assertEquals("bob", map.get("user"));
		assertTrue(map.containsKey("cart"));
		assertFalse(map.containsKey("car"));
		assertNull(map.get("car"));
	}

	@Test
	public void removeAndClear() {
		WebServiceParametersMap map = new WebServiceParametersMap("[user=ann, cart=7, lang=en]");
		map.remove("cart");
		assertEquals("[user=ann, lang=en]", map.getParameters());
		map.remove("lang");
		assertEquals("[user=ann]", map.getParameters());
		map.remove("user");
		// After every key is removed, a new put starts a fresh one-entry list.
		map.put("cart", "8");
		assertEquals("[cart=8]", map.getParameters());
		map.clear();
		assertFalse(map.containsKey("cart"));
	}
}
