package com.facebook.drawee.generic;

import android.content.res.Resources;

/**
 * Stand-in for the host's image hierarchy builder: builds a default hierarchy.
 */
public class GenericDraweeHierarchyBuilder {

    public GenericDraweeHierarchyBuilder(Resources resources) {
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy();
    }
}
