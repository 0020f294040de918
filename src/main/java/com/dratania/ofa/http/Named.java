package com.dratania.ofa.http;

/**
 * Implemented by objects that expose a name through getName.
 */
public interface Named {
	/**
	 * @return The name of this object
	 */
	public String getName();
}
