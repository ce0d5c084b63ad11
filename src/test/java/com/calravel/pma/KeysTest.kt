/*
 * Checks that Keys.action and Keys.extra append the given name to their own intent prefixes.
 */
package com.calravel.pma

import org.junit.Assert.assertEquals
import org.junit.Test

class KeysTest {

    @Test
    fun actionAndExtraAppendTheNameToTheirPrefix() {
        assertEquals("com.calravel.pra.valleypbs.intent.action.play", Keys.action("play"))
        assertEquals("com.calravel.pra.valleypbs.intent.extra.play", Keys.extra("play"))
    }
}
