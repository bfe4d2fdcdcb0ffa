package com.facebook.drawee.generic;

/**
 * Stand-in for the host's image rounding settings.
 */
public class RoundingParams {

    private boolean roundAsCircle;

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }
}
