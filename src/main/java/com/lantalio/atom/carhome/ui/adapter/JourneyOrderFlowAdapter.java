/*
 * Supplies the pages of a sideways-scrolling strip of journey orders. When the list has two or
 * more items, it reports Integer.MAX_VALUE as its count and maps each position back to the list
 * with modulo, so the strip can scroll without end. getView picks one of two layouts by orderType:
 * types 1 and 2 get the station layout, and every other type gets the site layout. It reuses a
 * recycled view only when that view's holder records the same layout, fills the view, and wires
 * its two buttons to the listener with the raw position and a tab constant. The data list is taken
 * by reference from the caller and is swapped through setDataList.
 */
package com.lantalio.atom.carhome.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.c.DateFormatter;
import com.lantalio.atom.carhome.model.JourneyOrderInfoModel;
import com.lantalio.atom.carhome.model.JourneyOrderInfoWrapperModel;
import com.lantalio.qav.uelog.QavOnClickListener;

import java.util.ArrayList;

public class JourneyOrderFlowAdapter extends BaseAdapter {
    /**
     * Passed as the type argument of onJourneyOrderClick: this value comes from the see-off button
     * and MEET_TAB_ITEM comes from the reception button.
     */
    public static final int SEND_TAB_ITEM = 0; // 送行
    public static final int MEET_TAB_ITEM = 1; // 接站
    private Context mContext;
    /**
     * May be null; getCount, getItem and getItemId each treat null as no data instead of failing.
     */
    private ArrayList<JourneyOrderInfoWrapperModel> mDataList;
    OnJourneyOrderClickListener mOnJourneyOrderClickListener;

    public JourneyOrderFlowAdapter(Context mContext, ArrayList<JourneyOrderInfoWrapperModel> dataList, OnJourneyOrderClickListener listener) {
        this.mContext = mContext;
        this.mDataList = dataList;
        mOnJourneyOrderClickListener = listener;
    }

    public void setDataList(ArrayList<JourneyOrderInfoWrapperModel> data) {
        mDataList = data;
        // Invalidating, rather than reporting a change, tells observers the old data set is gone
        // entirely.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        if(mDataList == null) {
            return 0;
        } else {
            int size = mDataList.size();
            // Two or more items give an effectively endless count, so the flow can keep scrolling
            // both ways. For example, 3 items report 2147483647, 1 item reports 1 and 0 items
            // report 0.
            return size >= 2 ? Integer.MAX_VALUE: size;
        }
    }

    @Override
    public Object getItem(int position) {
        if(mDataList == null) {
            return null;
        } else {
            // Folds any position into the list; with 3 items, position 3000 maps to index 0 and
            // position 3001 maps to index 1.
            return mDataList.get(position % mDataList.size());
        }
    }

    @Override
    public long getItemId(int position) {
        if(mDataList == null) {
            return position;
        } else {
            // Uses the same folded index as getItem, so every position showing the same item
            // shares one id.
            return position % mDataList.size();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        JourneyOrderInfoWrapperModel wrapperModel = (JourneyOrderInfoWrapperModel)getItem(position);
        JourneyOrderInfoModel infoModel = wrapperModel.journeyOrderInfo;
        if(convertView == null) {
            convertView = initView(infoModel.orderType);
        } else {
            // A recycled view may have been inflated for the other layout; its holder's id records
            // which layout that was.
            ViewHolder mViewHolder = (ViewHolder) convertView.getTag();
            // orderType 1: flight, 2: train
            if(infoModel.orderType == 1 || infoModel.orderType == 2) {
                // A site holder leaves the traffic number and type icon fields null, and
                // setJourneyStationView would dereference them, so a mismatched view must be
                // inflated again.
                if(mViewHolder.id != R.layout.atom_home_journey_station_view) {
                    convertView = initView(infoModel.orderType);
                }
            } else {
                if(mViewHolder.id != R.layout.atom_home_journey_site_view) {
                    convertView = initView(infoModel.orderType);
                }
            }
        }
        // Read the tag again, because convertView may have been replaced above.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if(infoModel.orderType == 1 || infoModel.orderType == 2) {
            setJourneyStationView(viewHolder, infoModel);
        } else {
            setJourneySiteView(viewHolder, infoModel);
        }

        // Listeners are set again on every bind because each one captures this bind's position.
        // The position is the raw adapter position, not the folded index, so the receiver must
        // resolve it through getItem.
        QavOnClickListener.setOnClickListener(viewHolder.seeOffBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnJourneyOrderClickListener != null) {
                    mOnJourneyOrderClickListener.onJourneyOrderClick(position, SEND_TAB_ITEM);
                }
            }
        });

        QavOnClickListener.setOnClickListener(viewHolder.receptionBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnJourneyOrderClickListener != null) {
                    mOnJourneyOrderClickListener.onJourneyOrderClick(position, MEET_TAB_ITEM);
                }
            }
        });
        return convertView;
    }

    /**
     * Inflates without a parent and keeps the lookups in a ViewHolder stored as the view's tag,
     * which getView reads back on reuse.
     */
    private View initView(int orderType) {
        ViewHolder mViewHolder = new ViewHolder();
        View carpoolSiteInfoView;
        if(orderType == 1 || orderType == 2) {
            carpoolSiteInfoView = LayoutInflater.from(mContext).inflate(R.layout.atom_home_journey_station_view, null);
            // Recorded so getView can tell whether a recycled view fits the next item's orderType.
            mViewHolder.id = R.layout.atom_home_journey_station_view;
            mViewHolder.journeyTrafficNumberView = (TextView) carpoolSiteInfoView.findViewById(R.id.journey_traffic_number_view);
            mViewHolder.journeyTypeImg = (ImageView) carpoolSiteInfoView.findViewById(R.id.journey_type_img);
        } else {
            carpoolSiteInfoView = LayoutInflater.from(mContext).inflate(R.layout.atom_home_journey_site_view, null);
            mViewHolder.id = R.layout.atom_home_journey_site_view;
        }
        // These lookups run for both layouts; only the station branch above also fills the traffic
        // number and type icon.
        mViewHolder.journeyStartAddressView = (TextView) carpoolSiteInfoView.findViewById(R.id.journey_start_address_view);
        mViewHolder.journeyEndAddressView = (TextView) carpoolSiteInfoView.findViewById(R.id.journey_end_address_view);
        mViewHolder.journeyStartTimeView = (TextView) carpoolSiteInfoView.findViewById(R.id.journey_start_time_view);
        mViewHolder.journeyEndTimeView = (TextView) carpoolSiteInfoView.findViewById(R.id.journey_end_time_view);
        mViewHolder.seeOffBtn = (TextView) carpoolSiteInfoView.findViewById(R.id.see_off_btn);
        mViewHolder.receptionBtn = (TextView) carpoolSiteInfoView.findViewById(R.id.reception_btn);
        carpoolSiteInfoView.setTag(mViewHolder);
        return carpoolSiteInfoView;
    }

    /**
     * Fills a flight (orderType 1) or train (any other type reaching here, in practice 2) page.
     * The two differ in address text size, button labels and icon.
     */
    private void setJourneyStationView(ViewHolder mViewHolder, JourneyOrderInfoModel infoModel) {
        Resources res = mContext.getResources();
        mViewHolder.journeyStartAddressView.setText(infoModel.startPlace);
        mViewHolder.journeyEndAddressView.setText(infoModel.endPlace);
        mViewHolder.journeyStartTimeView.setText(DateFormatter.format("", infoModel.startTime));
        mViewHolder.journeyEndTimeView.setText(DateFormatter.format("", infoModel.endTime));
        mViewHolder.journeyTrafficNumberView.setText(infoModel.journeyNo);
        if(infoModel.orderType == 1) {
            // The size is already converted to pixels by getDimensionPixelSize, so the pixel unit
            // keeps it from being scaled a second time as sp.
            mViewHolder.journeyStartAddressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.atom_home_text_size_four));
            mViewHolder.journeyEndAddressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.atom_home_text_size_four));
            mViewHolder.seeOffBtn.setText(R.string.atom_home_send_airport);
            mViewHolder.receptionBtn.setText(R.string.atom_home_leave_airport);
            mViewHolder.journeyTypeImg.setImageDrawable(res.getDrawable(R.drawable.atom_home_journey_aircraft_ic));
        } else {
            mViewHolder.journeyStartAddressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.atom_home_text_size_five));
            mViewHolder.journeyEndAddressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.atom_home_text_size_five));
            mViewHolder.seeOffBtn.setText(R.string.atom_home_goto_train);
            mViewHolder.receptionBtn.setText(R.string.atom_home_leave_train);
            mViewHolder.journeyTypeImg.setImageDrawable(res.getDrawable(R.drawable.atom_home_journey_train_ic));
        }

    }

    /**
     * The start line shows the end city name and the end line shows the end place. Type 3 gets
     * hotel button labels and every other type gets attraction labels.
     */
    private void setJourneySiteView(ViewHolder mViewHolder, JourneyOrderInfoModel infoModel) {
        mViewHolder.journeyStartAddressView.setText(infoModel.endCityname);
        mViewHolder.journeyEndAddressView.setText(infoModel.endPlace);
        mViewHolder.journeyStartTimeView.setText(DateFormatter.format("", infoModel.startTime));
        // orderType 3: hotel, otherwise attractions
        if(infoModel.orderType == 3) {
            mViewHolder.journeyEndTimeView.setText(DateFormatter.format("", infoModel.endTime));
            mViewHolder.seeOffBtn.setText(R.string.atom_home_goto_hotel);
            mViewHolder.receptionBtn.setText(R.string.atom_home_leave_hotel);
        } else {
            mViewHolder.journeyEndTimeView.setText(DateFormatter.format("", infoModel.endTime) + "");
            mViewHolder.seeOffBtn.setText(R.string.atom_home_goto_attractions);
            mViewHolder.receptionBtn.setText(R.string.atom_home_leave_attractions);
        }
    }

    /**
     * The position is the raw adapter position and can far exceed the list size; type is
     * SEND_TAB_ITEM or MEET_TAB_ITEM.
     */
    public interface OnJourneyOrderClickListener {
        void onJourneyOrderClick(int position, int type);
    }

    static class ViewHolder {
        TextView journeyStartAddressView;
        TextView journeyEndAddressView;
        TextView journeyStartTimeView;
        TextView journeyEndTimeView;

        TextView seeOffBtn;
        TextView receptionBtn;


        /**
         * Found only for the station layout; null in holders built for the site layout.
         */
        TextView journeyTrafficNumberView;
        ImageView journeyTypeImg;

        /**
         * Layout resource this holder's view was inflated from, compared in getView before reuse.
         */
        int id;
    }
}
