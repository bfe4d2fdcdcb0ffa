/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.lantalio.atom.carhome;

public final class EmptyHolder {

}
