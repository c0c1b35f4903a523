/*
 * Checks the mobile, phone and password patterns in RegexUtils with valid, boundary and invalid
 * inputs, including empty and null.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexUtilsTest {

    @Test
    public void mobileNumberNeedsElevenDigitsWithAMobilePrefix() {
        assertTrue(RegexUtils.isMobilePhoneNumber("13800138000"));
        assertTrue(RegexUtils.isMobilePhoneNumber("19912345678"));
        // This number is rejected here, yet isPhoneNumber accepts it below, so isMobilePhoneNumber
        // also limits the second digit while isPhoneNumber checks only the leading 1 and the
        // length.
        assertFalse(RegexUtils.isMobilePhoneNumber("12800138000"));
        // Ten and twelve digits both fail, as does a letter in place of the last digit.
        assertFalse(RegexUtils.isMobilePhoneNumber("1380013800"));
        assertFalse(RegexUtils.isMobilePhoneNumber("138001380001"));
        assertFalse(RegexUtils.isMobilePhoneNumber("1380013800a"));
        assertFalse(RegexUtils.isMobilePhoneNumber(""));
        assertFalse(RegexUtils.isMobilePhoneNumber(null));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.isPhoneNumber("13800138000"));
        assertTrue(RegexUtils.isPhoneNumber("12800138000"));
        assertFalse(RegexUtils.isPhoneNumber("23800138000"));
        assertFalse(RegexUtils.isPhoneNumber("138 0013 8000"));
        assertFalse(RegexUtils.isPhoneNumber(null));
    }

    @Test
    public void passwordIsEightToTwentyCharactersWithLettersAndDigits() {
        assertTrue(RegexUtils.checkPassword("abc12345"));
        // Twenty characters is the upper limit and passes; one more character fails, and seven
        // fails at the lower end.
        assertTrue(RegexUtils.checkPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        assertFalse(RegexUtils.checkPassword("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(RegexUtils.checkPassword("abc1234"));
        // Letters only or digits only fail, so both kinds are required.
        assertFalse(RegexUtils.checkPassword("abcdefgh"));
        assertFalse(RegexUtils.checkPassword("12345678"));
        assertFalse(RegexUtils.checkPassword(""));
        assertFalse(RegexUtils.checkPassword(null));
    }
}
