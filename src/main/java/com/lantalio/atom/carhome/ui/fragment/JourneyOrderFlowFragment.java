/*
 * Shows journey orders in an XYViewFlow with a dot indicator, backed by JourneyOrderFlowAdapter.
 * The first list comes from the fragment's arguments. setView can be called again later with a new
 * list, and it reuses the adapter. A tap on either button of a page dispatches that order's
 * deliver or pick-up scheme. Unlike the banner fragment, this one never starts an auto-advance
 * timer.
 */
package com.lantalio.atom.carhome.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.c.CommonUtils;
import com.lantalio.atom.carhome.model.JourneyOrderInfoWrapperModel;
import com.lantalio.atom.carhome.ui.adapter.JourneyOrderFlowAdapter;
import com.lantalio.atom.carhome.ui.widget.viewflow.CircleFlowIndicator;
import com.lantalio.atom.carhome.ui.widget.viewflow.XYViewFlow;
import com.lantalio.framework.utils.inject.From;

import java.util.ArrayList;

public class JourneyOrderFlowFragment extends HomeBaseFragment {
    /**
     * Key under which the caller stores a Serializable ArrayList of JourneyOrderInfoWrapperModel;
     * the value may be absent.
     */
    public static final String JOURNEY_ORDER_INFO_LIST = "CarpoolJourneyOrderFlowFragment.journeyOderInfoList";

    @From(R.id.journey_view)
    private XYViewFlow mJourneyViewFlow;

    @From(R.id.journey_indicator)
    private CircleFlowIndicator mJourneyFlowIndicator;
    // 行程视图适配器
    JourneyOrderFlowAdapter mJourneyFlowAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.atom_home_journey_flow_fragment, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<JourneyOrderInfoWrapperModel> journeyOderInfoList =
                (ArrayList<JourneyOrderInfoWrapperModel>) myBundle.getSerializable(JOURNEY_ORDER_INFO_LIST);
        setView(journeyOderInfoList);
    }

    /**
     * Expects the flow view to be in place already; the fragment itself first calls this from
     * onActivityCreated, possibly with a null list.
     */
    public void setView(ArrayList<JourneyOrderInfoWrapperModel> journeyOderInfoList) {
        if(mJourneyFlowAdapter == null) {
            mJourneyFlowAdapter = new JourneyOrderFlowAdapter(getContext(), journeyOderInfoList, mOnJourneyOrderClickListener);
        } else {
            // Later calls swap the data on the existing adapter, which invalidates its old data
            // set.
            mJourneyFlowAdapter.setDataList(journeyOderInfoList);
        }
        mJourneyViewFlow.setAdapter(mJourneyFlowAdapter);
        int availSize = journeyOderInfoList == null? 0: journeyOderInfoList.size();
        mJourneyViewFlow.setSideBuffer(availSize);
        if(availSize > 1) {
            mJourneyViewFlow.setFlowIndicator(mJourneyFlowIndicator);
            // The adapter folds positions with modulo, so with 3 orders, position 3000 maps to
            // index 0 and the first order shows with ample room to scroll back. This runs only
            // when the count is the endless one.
            mJourneyViewFlow.setSelection(availSize * 1000);
            mJourneyFlowIndicator.setVisibility(View.VISIBLE);
            mJourneyFlowIndicator.requestLayout();
        } else {
            // With zero or one order the adapter count is just the list size, so there is no
            // indicator and no offset.
            mJourneyFlowIndicator.setVisibility(View.GONE);
        }
    }

    private JourneyOrderFlowAdapter.OnJourneyOrderClickListener mOnJourneyOrderClickListener = new JourneyOrderFlowAdapter.OnJourneyOrderClickListener() {
        @Override
        public void onJourneyOrderClick(int position, int type) {
            // The position is raw and may exceed the list size; getItem folds it back, and returns
            // null only when the list is null.
            JourneyOrderInfoWrapperModel modelWrapper = (JourneyOrderInfoWrapperModel)mJourneyFlowAdapter.getItem(position);
            if(modelWrapper == null) {
                return;
            }
           // The see-off button opens delieverSchema and the reception button opens pickUpSchema;
           // any other type value is ignored.
           if(type == JourneyOrderFlowAdapter.SEND_TAB_ITEM) {
               CommonUtils.sendScheme(getActivity(), modelWrapper.delieverSchema);
           } else if(type == JourneyOrderFlowAdapter.MEET_TAB_ITEM) {
               CommonUtils.sendScheme(getActivity(), modelWrapper.pickUpSchema);
           }
        }
    };
}
