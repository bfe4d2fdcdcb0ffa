package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * Stand-in for the host's patched image view (a renderer): fetches nothing, and shows a plain
 * placeholder colour while it has an image URL.
 */
public class SimpleDraweeView extends ImageView {

    private static final int PLACEHOLDER = 0xFFB0BEC5;

    private GenericDraweeHierarchy hierarchy;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
    }

    public void setImageUrl(String url) {
        setImageDrawable(TextUtils.isEmpty(url) ? null : new ColorDrawable(PLACEHOLDER));
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }
}
