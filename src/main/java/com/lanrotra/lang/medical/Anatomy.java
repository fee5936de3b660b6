/*
 * A final class whose only constructor is private, so it cannot be instantiated.
 */
package com.lanrotra.lang.medical;

public final class Anatomy 
{
	private Anatomy() { }
}
