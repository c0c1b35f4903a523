/*
 * Checks CommonUtil's repeated Base64 password encoding, its wrapper and primitive type checks,
 * and its email validation.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void passwordIsBase64EncodedTheGivenNumberOfTimes() {
        // One round gives the Base64 of the password's bytes; two rounds encode that output again.
        assertEquals("YWJjMTIz", CommonUtil.getBase64Password("abc123", 1));
        assertEquals("WVdKak1USXo=", CommonUtil.getBase64Password("abc123", 2));

        // Four rounds of a mixed Chinese and ASCII password are undone by four UTF-8 decodes, so
        // the multibyte text survives. The encoded text must also hold no line breaks.
        String encoded = CommonUtil.getBase64Password("密码Pa55", 4);
        String decoded = encoded;
        for (int i = 0; i < 4; i++) {
            decoded = new String(Base64.getDecoder().decode(decoded), StandardCharsets.UTF_8);
        }
        assertEquals("密码Pa55", decoded);
        assertFalse(encoded.contains("\n"));
        // Zero rounds return the input unchanged.
        assertEquals("abc123", CommonUtil.getBase64Password("abc123", 0));
    }

    @Test
    public void signTypeChecks() {
        assertTrue(CommonUtil.isWrapClass(Integer.class));
        assertTrue(CommonUtil.isWrapClass(Boolean.class));
        assertFalse(CommonUtil.isWrapClass(String.class));
        assertTrue(CommonUtil.isBaseClass(int.class));
        // Integer.class is a wrapper, not a primitive, so isBaseClass is false for it while
        // int.class passes.
        assertFalse(CommonUtil.isBaseClass(Integer.class));
    }

    @Test
    public void emailCheck() {
        assertTrue(CommonUtil.isValidEmail("zhang.san@example.com"));
        assertFalse(CommonUtil.isValidEmail("zhang.san@"));
        assertFalse(CommonUtil.isValidEmail("zhang san@example.com"));
        assertFalse(CommonUtil.isValidEmail(""));
        // Empty and null input give false rather than throwing.
        assertFalse(CommonUtil.isValidEmail(null));
    }
}
