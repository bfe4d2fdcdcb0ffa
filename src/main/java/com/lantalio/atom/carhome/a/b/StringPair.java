/*
 * Mutable holder for two public strings, first and second, both starting as null.
 */
package com.lantalio.atom.carhome.a.b;

public final class StringPair
{

    public String first;

    public String second;
}
