package com.facebook.drawee.generic;

/**
 * Stand-in for the host's image hierarchy: holds the rounding params, never null.
 */
public class GenericDraweeHierarchy {

    private RoundingParams roundingParams = new RoundingParams();

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }
}
