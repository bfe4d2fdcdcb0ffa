/*
 * Checks that PolylineDecoder turns a known encoded string into latitude and longitude points,
 * gives null for null input and an empty list for an empty string, and keeps a repeated point
 * unless enableIndices was called first.
 */
package com.lantalio.atom.carhome.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mapquest.android.maps.GeoPoint;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class PolylineDecoderTest {

    @Test
    public void knownPolylineDecodesToItsPoints() {
        // Each expected row is latitude then longitude, matched to the decoded point at the same
        // index within 1e-9.
        List<GeoPoint> points = new PolylineDecoder().decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        double[][] expected = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}};
        assertEquals(expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], points.get(i).getLatitude(), 1e-9);
            assertEquals(expected[i][1], points.get(i).getLongitude(), 1e-9);
        }
        // Null and empty input are expected to differ, null against an empty list, so callers must
        // check for null separately.
        assertNull(new PolylineDecoder().decode(null));
        assertTrue(new PolylineDecoder().decode("").isEmpty());
    }

    @Test
    public void repeatedPointsAreSkippedOnlyWithIndices() throws Exception {
        // The second pair is a zero delta: the same point again.
        assertEquals(2, new PolylineDecoder().decode("_p~iF~ps|U??").size());

        PolylineDecoder decoder = new PolylineDecoder();
        // enableIndices must come before decode: the zero-delta pair is then dropped, leaving one
        // point where the plain decoder gave two.
        decoder.enableIndices();
        assertEquals(1, decoder.decode("_p~iF~ps|U??").size());
        // indices is private with no getter here, so it is read by reflection; renaming the field
        // breaks this test.
        java.lang.reflect.Field indices = PolylineDecoder.class.getDeclaredField("indices");
        indices.setAccessible(true);
        assertEquals(Arrays.asList(1, 2), indices.get(decoder));
    }
}
