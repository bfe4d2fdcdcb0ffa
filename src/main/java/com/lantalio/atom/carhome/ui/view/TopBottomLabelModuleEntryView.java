/*
 * Entry tile with two stacked labels showing an item's name and subName. onInit adds the layout to
 * the base container and keeps both labels; onUpdate fills them on each setEntryItem. It keeps the
 * base tile height.
 */
package com.lantalio.atom.carhome.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;

/**
 * Top and bottom label module entry view
 */
public class TopBottomLabelModuleEntryView extends ModuleEntryView {
    private TextView mTopLabelView;
    private TextView mBottomLabelView;

    public TopBottomLabelModuleEntryView(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        LinearLayout layout = (LinearLayout) inflate(context, R.layout.atom_home_module_entry_top_bottom_label, null);
        onContentChildViewCreated(layout);
        mTopLabelView = (TextView) layout.findViewById(R.id.topLabel);
        // Set while the base constructor runs; having no field initializers keeps them from being
        // reset.
        mBottomLabelView = (TextView) layout.findViewById(R.id.bottomLabel);
    }

    @Override
    protected void onUpdate(Object obj) {
        HomePageEntryResult.ModuleEntryItem entryItem = (HomePageEntryResult.ModuleEntryItem) obj;
        mTopLabelView.setText(entryItem.name);
        // A null subName shows as blank text, since TextView treats null as empty.
        mBottomLabelView.setText(entryItem.subName);
    }
}
