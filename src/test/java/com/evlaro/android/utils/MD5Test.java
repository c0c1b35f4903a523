/*
 * Checks MD5.encrypt against known digests and its upper-case switch.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {

    @Test
    public void knownVectors() {
        // Well-known digests for the empty string, "abc" and the pangram; the Chinese input checks
        // that multibyte text is hashed consistently.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.encrypt("", false));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.encrypt("abc", false));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", MD5.encrypt("The quick brown fox jumps over the lazy dog", false));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5.encrypt("中文", false));
    }

    @Test
    public void upperCaseGivesTheSameDigitsInCapitals() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5.encrypt("abc", true));
        // Only the length is checked for this input: 32 hex characters for a 128-bit digest.
        assertEquals(32, MD5.encrypt("SIGN_SALT_PREFIXSIGN_SALT_SUFFIX", true).length());
    }
}
