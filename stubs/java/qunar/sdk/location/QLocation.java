package qunar.sdk.location;

import android.location.Location;

/**
 * Stand-in for the location SDK's fix, over android.location.Location.
 */
public class QLocation {

    private final Location location;

    public QLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
