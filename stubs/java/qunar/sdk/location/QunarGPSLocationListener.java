package qunar.sdk.location;

/**
 * Stand-in for the location SDK's listener.
 */
public interface QunarGPSLocationListener {

    void onReceiveLocation(QLocation location);
}
