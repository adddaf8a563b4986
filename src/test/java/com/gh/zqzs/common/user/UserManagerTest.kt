/*
 * Checks one known signature for a login body, so any change to what is signed, or to how the
 * digest is written as hex, shows up as a mismatch.
 */
package com.gh.zqzs.common.user

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun signatureIsThePaddedMd5OfTheUrlEncodedRequest() {
        // md5 of the URL-encoded "POST#/users/login#<body>#SIGN_KEY_PLACEHOLDER"; this one starts with a 0
        UserManager.generateSignature("{\"username\":\"player19\",\"password\":\"secret1\",\"client\":\"android\"}")
        assertEquals("0781ca8b1e25a2990f9d02d6a96c38d2", UserManager.signature)
    }
}
