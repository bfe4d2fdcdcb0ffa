/*
 * Shows a banner of operating entrances, read from the fragment's arguments, in an XYViewFlow with
 * a dot indicator. With more than one banner it attaches the indicator, jumps to a far-off
 * starting position and starts the auto-advance timer; otherwise it hides the indicator. onShow
 * restarts the timer whenever the flow view exists, and onHide and onDestroyView stop it. Tapping
 * a banner dispatches that banner's jumpUrl as a scheme.
 */
package com.lantalio.atom.carhome.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.OperatingEntrance;
import com.lantalio.atom.carhome.ui.adapter.HomeBannerFlowAdapter;
import com.lantalio.atom.carhome.ui.widget.viewflow.CircleFlowIndicator;
import com.lantalio.atom.carhome.ui.widget.viewflow.XYViewFlow;
import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.framework.utils.inject.From;

import java.util.ArrayList;

/**
 * 首页banner，内部含圆点表示
 */
public class HomeBannerFlowFragment extends HomeBaseFragment {

    /**
     * Key under which the caller stores a Serializable ArrayList of OperatingEntrance; the list
     * may be absent, giving null.
     */
    public static final String HOME_BANNER_INFO_LIST = "CarpoolHomeBannerFlowFragment.homeBannerInfoList";

    @From(R.id.banner_view)
    private XYViewFlow mBannerViewFlow;

    @From(R.id.banner_indicator)
    private CircleFlowIndicator mBannerFlowIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.atom_home_banner_flow_fragment, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<OperatingEntrance> homeBannerInfoList =
                (ArrayList<OperatingEntrance>) myBundle.getSerializable(HOME_BANNER_INFO_LIST);
        HomeBannerFlowAdapter adapter = new HomeBannerFlowAdapter(getContext(), homeBannerInfoList, mOnItemClickListener);
        mBannerViewFlow.setAdapter(adapter);
        // A missing list counts as zero banners, so the branch below hides the indicator without
        // touching the timer.
        int availSize = homeBannerInfoList == null ? 0: homeBannerInfoList.size();
        mBannerViewFlow.setSideBuffer(availSize);
        if(availSize > 1) {
            mBannerViewFlow.setFlowIndicator(mBannerFlowIndicator);
            // The starting position is a large multiple of the list size, which leaves many
            // positions to scroll back through. For example, 4 banners start at position 4000.
            mBannerViewFlow.setSelection(availSize * 1000);
            mBannerViewFlow.startAutoFlowTimer();
            mBannerFlowIndicator.setVisibility(View.VISIBLE);
            mBannerFlowIndicator.requestLayout();
        } else {
            // With zero or one banner there is nothing to page through, so no dots are shown and
            // no timer is started here.
            mBannerFlowIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the auto-advance timer so it does not keep running after the view is torn down.
        super.onDestroyView();
        if (mBannerViewFlow != null) {
            mBannerViewFlow.stopAutoFlowTimer();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // onShow and onHide pair up to resume and pause auto-advance as the fragment is shown and
        // hidden.
        if(mBannerViewFlow != null) {
            mBannerViewFlow.startAutoFlowTimer();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        if(mBannerViewFlow != null) {
            mBannerViewFlow.stopAutoFlowTimer();
        }
    }

    /**
     * Ignores a null banner or one with an empty jumpUrl; otherwise it hands the URL to
     * SchemeDispatcher.
     */
    private HomeBannerFlowAdapter.OnItemClickListener mOnItemClickListener = new HomeBannerFlowAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(OperatingEntrance data) {
            if(data != null && !TextUtils.isEmpty(data.jumpUrl)) {
                SchemeDispatcher.sendScheme(getContext(), data.jumpUrl);
            }
        }
    };

}
