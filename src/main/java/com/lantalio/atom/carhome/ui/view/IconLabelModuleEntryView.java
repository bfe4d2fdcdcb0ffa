/*
 * Entry tile with an optional remote icon above a label, filled from a ModuleEntryItem. The base
 * constructor calls onInit, which inflates this layout into the shared content container.
 * setEntryItem then calls onUpdate to load the icon and set the name.
 */
package com.lantalio.atom.carhome.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;

/**
 * A icon label module entry view
 */
public class IconLabelModuleEntryView extends ModuleEntryView {
    /**
     * Set in onInit, which runs from the base constructor; these fields have no initializers, so
     * the values set there stay.
     */
    private SimpleDraweeView mIconView;
    private TextView mLabelView;

    public IconLabelModuleEntryView(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        LinearLayout layout = (LinearLayout) inflate(context, R.layout.atom_home_module_entry_icon_label, null);
        onContentChildViewCreated(layout);
        mIconView = (SimpleDraweeView) layout.findViewById(R.id.icon);
        mLabelView = (TextView) layout.findViewById(R.id.label);
    }

    @Override
    public int getEntryHeight() {
        // Uses a taller dimension (240px) than the base tile's 120px.
        return getResources().getDimensionPixelSize(R.dimen.atom_home_dip_240px);
    }

    @Override
    protected void onUpdate(Object obj) {
        HomePageEntryResult.ModuleEntryItem entryItem = (HomePageEntryResult.ModuleEntryItem) obj;
        // A null or empty URL hides the icon. Otherwise a new default hierarchy is built on every
        // update before the URL is loaded.
        if (TextUtils.isEmpty(entryItem.iconUrl)) {
            mIconView.setVisibility(GONE);
        } else {
            mIconView.setVisibility(VISIBLE);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .build();
            mIconView.setHierarchy(hierarchy);
            mIconView.setImageUrl(entryItem.iconUrl);
        }
        mLabelView.setText(entryItem.name);
    }
}
