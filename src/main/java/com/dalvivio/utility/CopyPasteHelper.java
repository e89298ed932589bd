/*
 * Holds one process-wide mutable String, starting empty, that any class can read or replace.
 */
package com.dalvivio.utility;

public class CopyPasteHelper 
{
	public static String selectedText = "";
}
