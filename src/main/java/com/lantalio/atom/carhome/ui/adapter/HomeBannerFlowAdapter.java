/*
 * Supplies banner images for a looping flow view from a list of OperatingEntrance items. With two
 * or more items, getCount reports Integer.MAX_VALUE and every position maps back to an item by
 * position modulo list size, so scrolling seems endless; a single item is shown once. Each row
 * reuses a SimpleDraweeView kept in its tag and passes clicks to the listener given to the
 * constructor.
 */
package com.lantalio.atom.carhome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.OperatingEntrance;
import com.lantalio.qav.uelog.QavOnClickListener;

import java.util.ArrayList;

public class HomeBannerFlowAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OperatingEntrance> mDataList;
    OnItemClickListener mOnItemClickListener;

    public HomeBannerFlowAdapter(Context context, ArrayList<OperatingEntrance> dataList, OnItemClickListener onItemClickListener) {
        mContext = context;
        mDataList = dataList;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(mDataList != null) {
            count = mDataList.size();
            // 两项及以上时循环展示
            if(count >= 2) {
                // Integer.MAX_VALUE lets the view scroll practically without end while getItem and
                // getItemId wrap the position.
                count = Integer.MAX_VALUE;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For example, with 3 items, position 7 gives index 7 % 3 = 1.
        return mDataList == null ? null : mDataList.get(position % mDataList.size());
    }

    @Override
    public long getItemId(int position) {
        return mDataList == null ? position : position % mDataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleDraweeView imageView = null;
        // The tag holds the image view itself rather than a holder object, so recycled rows must
        // have been created by this branch.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.atom_home_banner_flow_item, null);
            imageView = (SimpleDraweeView) convertView.findViewById(R.id.image_view);
            convertView.setTag(imageView);
        } else {
            imageView = (SimpleDraweeView) convertView.getTag();
        }
        
        final OperatingEntrance item = (OperatingEntrance) getItem(position);
        if(item == null) {
            // Clearing both the image and the click listener keeps a recycled row from showing or
            // opening the previous banner.
            imageView.setImageURI(null);
            QavOnClickListener.setOnClickListener(imageView, null);
        } else {
            imageView.setImageUrl(item.imageUrl);
            // item is final, so the listener captures the entry for this position, and each rebind
            // replaces the listener.
            QavOnClickListener.setOnClickListener(imageView,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(item);
                    }
                }
            });
        }
        return convertView;
    }

    public interface OnItemClickListener {

        public abstract void onItemClicked(OperatingEntrance operatingEntrance);
    }
}
