package qunar.sdk.location;

/**
 * Stand-in for the location SDK's timeout callback.
 */
public interface QunarGPSLocationTimeoutCallback {

    void locationTimeOutCallback();
}
