package com.lantalio.atom.carhome.a.a;

import com.mapquest.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * Helper class for decoding Google-encoded polylines.
 */
public final class PolylineDecoder
{

    /**
     * Records whether or not to also store the indices in the decoded polyline
     * that were not stored because they were redundant.
     */
    private boolean recordIndices;

    /**
     * Store the indices inside the decoded polyline that were skipped
     * (under the assumption that those points are redundant).
     */
    private List<Integer> indices;

    /**
     * The logarithmic "bits-per-chunk". 2^5 = 32
     */
    private static final int chunkBits = 5;

    /**
     * The "ascii-offset". It's just a constant from the implementation.
     */
    private static final int asciiOffset = 63;

    /**
     * The precision of the lat/long pairs. Default 5, but it's some other
     * number for different variations.
     */
    private int precision = 5;

    public PolylineDecoder()
    {}

    public PolylineDecoder(int precision)
    {
        this.precision = precision;
    }

    /**
     * Given a list of points in encoded polyline format, return a list of
     * decoded lat/lng points.
     */
    public final List<GeoPoint> decode(String encodedPath)
    {
        // Null input gives null, while an empty string gives an empty list.
        if (encodedPath == null)
        {
            return null;
        }
        List<GeoPoint> track = new ArrayList<GeoPoint>();

        // Index lets us record where the indices inside the track are,
        // in case we're recording indices.
        int index = 0;
        int lat = 0, lng = 0;
        // Sentinels are compared against raw integer sums, not degrees, so the first decoded pair
        // differs from them unless both raw values are exactly 9999.
        int prevLat = 9999, prevLng = 9999;

        if (recordIndices)
        {
            // A fresh list for each decode call, so indices from an earlier call are dropped.
            indices = new ArrayList<Integer>();
        }

        int len = encodedPath.length();
        AtomicInteger pos = new AtomicInteger(0);
        // Scales raw integers to degrees: with precision 5, a raw 3850000 becomes 38.5.
        double factor = Math.pow(10, -precision);

        while (pos.get() < len)
        {
            int latPartOne = decodeValue(encodedPath, pos);
            // Each encoded value is a delta from the previous point, so the running sum gives the
            // absolute raw coordinate.
            lat += latPartOne;

            int lonPartOne = decodeValue(encodedPath, pos);
            lng += lonPartOne;

            // If we're recording indices, we need to check if the basic doubledata
            // is the same as as previous -- if it is, then add to list and move
            // on.
            boolean redundant = recordIndices && lat == prevLat && lng == prevLng;

            // Duplicates are skipped only while indices are recorded; otherwise every pair is
            // kept. Skipped pairs still advance index, so indices count encoded pairs, not entries
            // in track.
            if (redundant)
            {
                indices.add(Integer.valueOf(index));
            }
            else
            {
                GeoPoint p = new GeoPoint(lat * factor, lng * factor);
                track.add(p);
                prevLat = lat;
                prevLng = lng;

            }

            index++;
        }

        // So that we can get an index beyond the end.
        if (recordIndices)
        {
            // The last entry always equals the total number of pairs decoded.
            indices.add(Integer.valueOf(index));
        }

        return track;
    }

    /**
     * Read the next doubledata point starting at the given position within the
     * string. Return the doubledata point, as well as the position in the
     * string where the next doubledata point begins.
     */
    private static int decodeValue(String encoded, AtomicInteger position)
    {
        int shift = 0;
        int result = 0;
        int currentByte = position.get();
        int c = -1;

        do
        {
            // Each character minus 63 is a 6-bit chunk: the low 5 bits are data, least significant
            // first, and 0x20 means another chunk follows. A string ending mid-value makes charAt
            // throw StringIndexOutOfBoundsException.
            c = encoded.charAt(currentByte++) - asciiOffset;
            result |= (c & 0x1f) << shift;
            shift += chunkBits;
        }
        while (c >= 32);

        // The low bit carries the sign: 4 decodes to 2, and 3 decodes to ~1 = -2.
        int value = (result & 1) > 0 ? ~(result >> 1) : (result >> 1);

        // Moves the shared cursor past this value so the next call reads the following one.
        position.getAndSet(currentByte);

        return value;
    }

    /**
     * Tells the decoder to record indices while it's decoding. If this is set
     * to true, then the decoder will also record the indices that were
     * skipped during the decoding. Only relevant for the next
     * {@link #decode(String)} call.
     */
    public final void enableIndices()
    {
        // No method of this class sets the flag back to false, so it stays on for every later
        // decode call.
        recordIndices = true;
    }
}
