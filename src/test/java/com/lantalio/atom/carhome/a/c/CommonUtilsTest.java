/*
 * Exercises CommonUtils and DateFormatter under Robolectric, whose Application records started
 * activities, so sendScheme can be checked by what it started.
 */
package com.lantalio.atom.carhome.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void equalsNullSafeComparesNullsAndValues() {
        assertTrue(CommonUtils.equalsNullSafe(null, null));
        assertFalse(CommonUtils.equalsNullSafe("a", null));
        assertFalse(CommonUtils.equalsNullSafe(null, "a"));
        // new String makes a distinct instance, so this proves equalsNullSafe compares values
        // rather than references.
        assertTrue(CommonUtils.equalsNullSafe("a", new String("a")));
        assertFalse(CommonUtils.equalsNullSafe("a", "b"));
    }

    @Test
    public void samePointTruncatesToTwoDecimals() {
        // Truncating to two decimals turns 39.909 and 39.901 into 39.90, and 116.409 and 116.401
        // into 116.40, so the points match.
        assertTrue(CommonUtils.samePoint(39.909, 116.409, 39.901, 116.401));
        // Only 0.002 apart, yet 39.999 truncates to 39.99 and 40.001 to 40.00, so they differ:
        // truncation, not distance, decides.
        assertFalse(CommonUtils.samePoint(39.999, 116.4, 40.001, 116.4));
        // 116.409 becomes 116.40 and 116.419 becomes 116.41, so these differ.
        assertFalse(CommonUtils.samePoint(39.9, 116.409, 39.9, 116.419));
    }

    @Test
    public void sendSchemeSkipsEmptyScheme() {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils.sendScheme(app, "");
        CommonUtils.sendScheme(app, null);
        // Neither the empty nor the null scheme started anything, so the queue of started
        // activities is still empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        CommonUtils.sendScheme(app, "qunarcaraphone://car/DayTour");
        assertEquals("qunarcaraphone://car/DayTour", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void dateFormatterUsesTheTemplate() {
        // 2027-07-01, the same year in every time zone.
        assertEquals("2027", DateFormatter.format("yyyy", 1814400000000L));
        // An empty template gives an empty string rather than an error.
        assertEquals("", DateFormatter.format("", 1814400000000L));
    }
}
