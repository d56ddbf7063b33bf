/*
 * Holds two int constants; as static final literals they are inlined wherever read.
 */
package com.zenlator.UrduEditor;

public final class ArrayDotIds
{
	public static final int array_dot_active = 2130903041;
	public static final int array_dot_inactive = 2130903042;
}
