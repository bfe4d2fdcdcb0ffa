/*
 * Simplest entry tile: a single TextView, inflated as the layout root and added to the base
 * container, shows the item's name. It keeps the base tile height.
 */
package com.lantalio.atom.carhome.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;

/**
 * Label module entry view
 */
public class SingleLabelModuleEntryView extends ModuleEntryView {
    private TextView mLabelView;

    public SingleLabelModuleEntryView(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        // With no parent, inflate returns the layout root itself, so the cast needs that root to
        // be a TextView.
        mLabelView = (TextView) inflate(context, R.layout.atom_home_module_entry_single_label, null);
        onContentChildViewCreated(mLabelView);
    }

    @Override
    protected void onUpdate(Object obj) {
        HomePageEntryResult.ModuleEntryItem entryItem = (HomePageEntryResult.ModuleEntryItem) obj;
        mLabelView.setText(entryItem.name);
    }
}
