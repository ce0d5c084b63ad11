/*
 * Checks the launch-argument helpers. pmaIntent and Bundle.toPmaIntent build explicit intents to a
 * class in the com.calravel.pra.valleypbs package. Activities and fragments then read the value
 * back from the BUNDLE_KEY_LAUNCH_ARGS entry. Robolectric supplies the real Bundle, Point and
 * Activity behavior.
 */
package com.calravel.pma

import android.app.Activity
import android.content.ComponentName
import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PmaTest {

    /**
     * The expected target pairs the app package with the class name of the given Activity class.
     */
    private val component = ComponentName("com.calravel.pra.valleypbs", Activity::class.java.name)

    @Test
    fun pmaIntentTargetsTheAppAndCarriesLaunchArgsOnlyWhenGiven() {
        val intent = pmaIntent(Activity::class, Point(1, 2))
        assertEquals(component, intent.component)
        assertEquals(Point(1, 2), intent.extras!!.getParcelableCompat<Point>(BUNDLE_KEY_LAUNCH_ARGS))
        // Without launch args, the key must be absent rather than present with a null value.
        assertFalse(pmaIntent(Activity::class).hasExtra(BUNDLE_KEY_LAUNCH_ARGS))
    }

    @Test
    fun bundleToPmaIntentCarriesTheBundleValues() {
        val intent = Bundle().apply { putString("key", "value") }.toPmaIntent(Activity::class)
        assertEquals(component, intent.component)
        assertEquals("value", intent.getStringExtra("key"))
    }

    @Test
    fun activityReadsItsLaunchArgs() {
        // get() is called without onCreate, so only the attached intent is under test.
        val activity = Robolectric.buildActivity(Activity::class.java, pmaIntent(Activity::class, Point(3, 4))).get()
        assertEquals(Point(3, 4), activity.getLaunchArgs<Point>())
        assertEquals(Point(3, 4), activity.requireLaunchArgs<Point>())
    }

    @Test
    fun activityWithoutLaunchArgsHasNone() {
        val activity = Robolectric.buildActivity(Activity::class.java, pmaIntent(Activity::class)).get()
        assertNull(activity.getLaunchArgs<Point>())
        // getLaunchArgs gives null when the args are missing, while requireLaunchArgs throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { activity.requireLaunchArgs<Point>() }
    }

    @Test
    fun fragmentLaunchArgsAreReadBackAndNullIsStored() {
        val fragment = Fragment()
        fragment.launchArgs = Point(5, 6)
        assertEquals(Point(5, 6), fragment.launchArgs)
        fragment.launchArgs = null
        assertNull(fragment.launchArgs)
        // Assigning null keeps the key in the arguments bundle instead of removing it.
        assertTrue(fragment.requireArguments().containsKey(BUNDLE_KEY_LAUNCH_ARGS))
    }
}
