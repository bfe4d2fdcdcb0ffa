package com.lantalio.patch.util;

/**
 * Stand-in for the sign-in service: signed out, unless a test signs in.
 */
public final class UCUtils {

    private static final UCUtils INSTANCE = new UCUtils();

    private boolean signedIn;

    public static UCUtils getInstance() {
        return INSTANCE;
    }

    public boolean userValidate() {
        return signedIn;
    }

    /**
     * For tests only.
     */
    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }
}
