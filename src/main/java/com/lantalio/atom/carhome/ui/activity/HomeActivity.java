/*
 * Runs a home screen: after creation it draws a module-entry grid from locally parsed data, then
 * requests the grid and banners from the network. Location fixes lead to an address lookup, which
 * leads to a home-info request that fills badges, a journey-order flow and a recommendation list.
 * The fields mLongitude, mLatitude and mCityCode carry location state between the location
 * callbacks, the network results and onStart, which resumes at whichever step is still missing.
 * Network replies arrive through onMsgResultSuccess, onMsgResultFailure and onCacheHit, which
 * dispatch on the request key. Buttons and list items open scheme URLs, and a user who is not
 * validated is first sent to a login screen whose result onActivityResult handles.
 */
package com.lantalio.atom.carhome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.c.CommonUtils;
import com.lantalio.atom.carhome.a.c.HomePageEntryLoader;
import com.lantalio.atom.carhome.model.JourneyOrderInfoWrapperModel;
import com.lantalio.atom.carhome.request.HomeServiceMap;
import com.lantalio.atom.carhome.request.param.HomeAddressInfoParam;
import com.lantalio.atom.carhome.request.param.HomeBaseParam;
import com.lantalio.atom.carhome.request.param.HomePageInfoParam;
import com.lantalio.atom.carhome.request.result.HomeAddressInfoResult;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.ModuleEntryColumn;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.ModuleEntryItem;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.ModuleEntryRow;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.OperatingEntrance;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult.RecommendJourneyInfo;
import com.lantalio.atom.carhome.scheme.HomeSchemeController;
import com.lantalio.atom.carhome.ui.adapter.JourneyContentAdapter;
import com.lantalio.atom.carhome.ui.fragment.HomeBannerFlowFragment;
import com.lantalio.atom.carhome.ui.fragment.JourneyOrderFlowFragment;
import com.lantalio.atom.carhome.ui.view.IconLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.view.ModuleEntryView;
import com.lantalio.atom.carhome.ui.view.SingleLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.view.TopBottomLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.widget.UnableScrollListView;
import com.lantalio.atomenv.GlobalEnv;
import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.framework.utils.inject.From;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.task.RequestFeature;
import com.lantalio.patch.util.UCUtils;
import com.lantalio.qav.uelog.QavListListener;
import com.lantalio.qav.uelog.QavOnClickListener;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.QLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qunar.sdk.location.QLocation;

/**
 * 拼车app，首页
 */
public class HomeActivity extends HomeBaseLocationActivity {

    @From(R.id.top_center_btn)
    private ImageButton mTopCenterBtn;           // 首页上方中间按钮

    @From(R.id.top_orders_btn)
    private ImageButton mTopOrdersBtn;           // 首页上方订单按钮

    @From(R.id.top_tickets_btn)
    private ImageButton mTopTicketsBtn;          // 首页上方优惠券按钮

    @From(R.id.top_tickets_red)
    private View mTopTicketsRedView;             // 首页上方优惠券按钮红点

    @From(R.id.top_orders_red)
    private View mTopOrdersRedView;              // 首页上方订单按钮红点

    @From(R.id.module_entry_container)
    private LinearLayout mModuleEntryContainer;     // 模块入口容器

    @From(R.id.recommend_journey_list_container)
    private View mRecommendJourneyListContainer;    // 推荐拼车行程容器

    @From(R.id.recommend_journey_list)
    private UnableScrollListView mRecommendJourneyListView;

    /**
     * Set from each home-info result and sent as the couponNum query value when opening the user
     * center; it stays 0 until a result with data arrives.
     */
    private int mCouponNum;                      // 优惠券数量

    /**
     * Longitude and latitude both at 0 mean no position is known yet; onStart and requestHomeInfo
     * treat that pair as "no coordinates".
     */
    private double mLongitude = 0;

    private double mLatitude = 0;

    /**
     * Null until an address lookup returns a non-empty city code; an empty code never overwrites a
     * stored one.
     */
    private String mCityCode;

    /**
     * Passed with the login scheme request so onActivityResult can recognise the reply from the
     * login screen.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atom_home_activity_main);
        initView();
        initDebugView();
        // The launch intent's scheme is handled only on a fresh start, so recreating the activity
        // from saved state does not dispatch it a second time.
        if (savedInstanceState == null) {
            // Routes the launch URL through the same scheme check used for intents that arrive
            // later.
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The grid is first drawn from parseHomePageEntry() and then requested from the network. A null here is
        // ignored by the early return in onGetHomePageEntranceResult.
        onGetHomePageEntranceResult(HomePageEntryLoader.parseHomePageEntry());
        requestHomeEntrance();
        // Hidden again when the entrance request fails, when a home-info result arrives, or when
        // an address result has no data.
        showLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getDataString();
            // Only URLs that start with the app's own scheme are parsed; any other data string is
            // ignored.
            if (!TextUtils.isEmpty(url) && url.startsWith(GlobalEnv.getInstance().getScheme())) {
                HomeSchemeController.parseScheme(this, intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        QLog.d("HomeActivity", "onStart");
        // Runs on every start, so returning to the screen refreshes the badges. It resumes the
        // chain at the first missing piece: with no coordinates it asks for a location, with
        // coordinates but no city it looks up the address, and with both it requests home info
        // directly.
        if (mLongitude == 0 && mLatitude == 0) {
            startRequestLocation();
        } else {
            if (TextUtils.isEmpty(mCityCode)) {
                requestAddressInfo(mLongitude, mLatitude);
            } else {
                requestHomeInfo(mLongitude, mLatitude, mCityCode);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        QLog.d("HomeActivity", "onResume");
    }

    public void onReceiveLocation(QLocation qLocation) {
        // When samePoint treats the new fix as matching the stored one, nothing is stored or requested.
        boolean isSameLocation = CommonUtils.samePoint(mLatitude, mLongitude, qLocation.getLatitude(), qLocation.getLongitude());
        if (!isSameLocation) {
            mLongitude = qLocation.getLongitude();
            mLatitude = qLocation.getLatitude();
            // The address lookup result goes to onGetAddressInfoResult, which then calls
            // requestHomeInfo with the refined location and city.
            requestAddressInfo(mLongitude, mLatitude);
        }
    }

    @Override
    public void locationTimeOutCallback() {
        super.locationTimeOutCallback();
        // With 0, 0 and null, requestHomeInfo leaves the coordinate and city parameters unset, so
        // the home page still loads without a location.
        requestHomeInfo(0, 0, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // A successful login continues to the user center, exactly as the center button
                // does for a user who is already logged in.
                if (resultCode == RESULT_OK) {
                    String url = GlobalEnv.getInstance().getScheme() + "://car/UserCenter?couponNum=" + mCouponNum;
                    CommonUtils.sendScheme(this, url);
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The activity itself receives these clicks; onClick tells the three buttons apart by
        // comparing view references.
        QavOnClickListener.setOnClickListener(mTopCenterBtn, this);
        QavOnClickListener.setOnClickListener(mTopOrdersBtn, this);
        QavOnClickListener.setOnClickListener(mTopTicketsBtn, this);
        QavListListener.setOnItemClickListener(mRecommendJourneyListView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is a JourneyContentAdapter built from recommendInfoList, so each
                // item is read as a RecommendJourneyInfo.
                RecommendJourneyInfo info = (RecommendJourneyInfo) parent.getAdapter().getItem(position);
                // Type 1 with word info reads the word entry's jump URL, as its row shows it. Any
                // other card reads the picture entry's, when it has one.
                if (info.type == 1 && info.recommendWordInfo != null) {
                    CommonUtils.sendScheme(getContext(), info.recommendWordInfo.jumpUrl);
                } else if (info.recommendPicInfo != null) {
                    CommonUtils.sendScheme(getContext(), info.recommendPicInfo.jumpUrl);
                }
            }
        });
    }

    private void initBanner(ArrayList<OperatingEntrance> bannerInfoList) {
        // A null or empty list shows the built-in default banner in place of the banner fragment.
        if (ArrayUtils.isEmpty(bannerInfoList)) {
            findViewById(R.id.default_home_banner).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.default_home_banner).setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            HomeBannerFlowFragment fragment = (HomeBannerFlowFragment) fm.findFragmentById(R.id.home_banner_flow);
            // The banner fragment is created only once. When it already exists it is kept as it is
            // and is not given the new list.
            if (fragment == null) {
                fragment = new HomeBannerFlowFragment();
                Bundle args = new Bundle();
                args.putSerializable(HomeBannerFlowFragment.HOME_BANNER_INFO_LIST, bannerInfoList);
                fragment.setArguments(args);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.home_banner_flow, fragment);
                // commitAllowingStateLoss lets the commit go through even if the network reply
                // arrives after the activity has saved its state, where a plain commit would
                // throw.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTopCenterBtn) {
            // For a user who is not validated, opens a login page for a result. The page is given
            // a URL-encoded JSON parameter holding loginT set to 0, and its reply returns with
            // REQUEST_CODE_LOGIN.
            if (!UCUtils.getInstance().userValidate()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("loginT", 0);
                    SchemeDispatcher.sendSchemeForResult(this,
                            "http://uc.example/fastlogin?param="
                                    + URLEncoder.encode(json.toString(), "UTF-8"),
                            REQUEST_CODE_LOGIN);
                } catch (Exception e) {
                    QLog.e(e);
                }
            } else {
                String url = GlobalEnv.getInstance().getScheme() + "://car/UserCenter?couponNum=" + mCouponNum;
                CommonUtils.sendScheme(this, url);
            }
        } else if (v == mTopOrdersBtn) {
            String url = GlobalEnv.getInstance().getScheme() + "://car/CarOrderList";
            CommonUtils.sendScheme(this, url);
        } else if (v == mTopTicketsBtn) {
            String url = GlobalEnv.getInstance().getScheme() + "://car/UserCouponList?from=533";
            CommonUtils.sendScheme(this, url);
        }
    }

    private void refreshJourneyFlowView(ArrayList<JourneyOrderInfoWrapperModel> journeyOrderInfoList) {
        // With no journey orders the flow area is hidden. Unlike the banner, an existing fragment
        // is refreshed in place through setView.
        if (ArrayUtils.isEmpty(journeyOrderInfoList)) {
            findViewById(R.id.journey_flow_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.journey_flow_view).setVisibility(View.VISIBLE);
            FragmentManager fm = getSupportFragmentManager();
            JourneyOrderFlowFragment fragment = (JourneyOrderFlowFragment) fm.findFragmentById(R.id.journey_flow_view);
            if (fragment == null) {
                fragment = new JourneyOrderFlowFragment();
                Bundle args = new Bundle();
                args.putSerializable(JourneyOrderFlowFragment.JOURNEY_ORDER_INFO_LIST, journeyOrderInfoList);
                fragment.setArguments(args);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.journey_flow_view, fragment);
                transaction.commitAllowingStateLoss();
            } else {
                fragment.setView(journeyOrderInfoList);
            }
        }
    }

    @Override
    protected void onMsgResultSuccess(NetworkParam networkParam) {
        super.onMsgResultSuccess(networkParam);
        if (networkParam.key == HomeServiceMap.HOME_PAGE_INFO) {
            onGetHomePageInfoResult((HomePageInfoResult) networkParam.result);
        } else if (networkParam.key == HomeServiceMap.HOME_PAGE_ENTRANCE) {
            // One entrance response feeds both the module grid and the banner.
            HomePageEntryResult result = (HomePageEntryResult) networkParam.result;
            onGetHomePageEntranceResult(result);
            onGetHomePageBannerResult(result);
        } else if (networkParam.key == HomeServiceMap.HOME_ADDRESS_INFO) {
            onGetAddressInfoResult((HomeAddressInfoResult) networkParam.result);
        }

    }

    @Override
    protected void onMsgResultFailure(NetworkParam networkParam) {
        super.onMsgResultFailure(networkParam);
        // A failed address lookup still requests home info, using the coordinates already held but
        // no city. A failed entrance request only hides the loading indicator.
        if (networkParam.key == HomeServiceMap.HOME_ADDRESS_INFO) {
            requestHomeInfo(mLongitude, mLatitude, null);
        } else if (networkParam.key == HomeServiceMap.HOME_PAGE_ENTRANCE) {
            hideLoading();
        }
    }

    @Override
    public void onCacheHit(NetworkParam networkParam) {
        super.onCacheHit(networkParam);
        // A cached entrance response redraws only the grid; the banner is built only from a
        // successful network response.
        if (networkParam.key == HomeServiceMap.HOME_PAGE_ENTRANCE) {
            onGetHomePageEntranceResult((HomePageEntryResult) networkParam.result);
        }
    }

    @Override
    public void onLoadingRefresh() {
        super.onLoadingRefresh();
        // A retry repeats the entrance and home-info requests with the stored location and city,
        // without repeating the address lookup.
        requestHomeEntrance();
        requestHomeInfo(mLongitude, mLatitude, mCityCode);
        showLoading();
    }

    private void onGetAddressInfoResult(HomeAddressInfoResult result) {
        // With no data only the loading indicator is cleared, and no home-info request follows
        // from this result.
        if (result.data == null) {
            hideLoading();
        } else {
            if (result.data.currentCity != null && !TextUtils.isEmpty(result.data.currentCity.cityCode)) {
                mCityCode = result.data.currentCity.cityCode;
            }
            // Server coordinates replace the device fix only when both are positive; otherwise the
            // stored fix is kept.
            if (result.data.addressInfo != null
                    && result.data.addressInfo.longitude > 0 && (result.data.addressInfo.latitude > 0)) {
                mLongitude = result.data.addressInfo.longitude;
                mLatitude = result.data.addressInfo.latitude;
            }
            // Home info is requested whether or not the lookup changed anything.
            requestHomeInfo(mLongitude, mLatitude, mCityCode);
        }
    }

    private void onGetHomePageInfoResult(HomePageInfoResult result) {
        // The loading indicator is hidden even when the result carries no data.
        hideLoading();
        if (result.data != null) {
            mCouponNum = result.data.couponNum;
            // A red dot shows for any positive count: a couponNum of 3 shows it, and 0 hides it.
            // The orders dot follows activeOrderNum in the same way.
            mTopTicketsRedView.setVisibility(mCouponNum > 0 ? View.VISIBLE : View.GONE);
            mTopOrdersRedView.setVisibility(result.data.activeOrderNum > 0 ? View.VISIBLE : View.GONE);
            refreshJourneyFlowView(result.data.journeyOrderInfoList);
            if (ArrayUtils.isEmpty(result.data.recommendInfoList)) {
                mRecommendJourneyListContainer.setVisibility(View.GONE);
            } else {
                // Each result builds a new adapter, which replaces the list contents.
                JourneyContentAdapter adapter = new JourneyContentAdapter(this, result.data.recommendInfoList);
                mRecommendJourneyListView.setAdapter(adapter);
                mRecommendJourneyListContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onGetHomePageEntranceResult(HomePageEntryResult result) {
        if (result == null || result.data == null) {
            return;
        }
        LinearLayout parent = mModuleEntryContainer;
        List<ModuleEntryRow> rows = result.data.rows;
        // Both early returns happen before removeAllViews, so a response with no rows leaves the
        // grid already drawn in place.
        if (rows == null) {
            return;
        }
        // Clears the grid so that the local, cached and network results redraw it rather than
        // stacking copies of it.
        parent.removeAllViews();
        int margin = getResources().getDimensionPixelSize(R.dimen.atom_home_dip_2px);
        // Each row is a horizontal LinearLayout whose columns share its width equally through
        // weight 1. Each column is a vertical LinearLayout whose items share its height equally in
        // the same way.
        for (ModuleEntryRow row : rows) {
            LinearLayout rowView = new LinearLayout(this);
            int height = 0;
            for (ModuleEntryColumn column : row.columns) {
                LinearLayout columnView = new LinearLayout(this);
                columnView.setOrientation(LinearLayout.VERTICAL);
                int itemHeight = 0;
                for (ModuleEntryItem item : column.items) {
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                    ModuleEntryView itemView;
                    // The view type depends on which fields are filled, with subName taking
                    // priority over iconUrl. An item with both gets the top-bottom label view, one
                    // with only an icon gets the icon view, and one with neither gets the
                    // single-label view.
                    if (!TextUtils.isEmpty(item.subName)) {
                        itemView = new TopBottomLabelModuleEntryView(HomeActivity.this);
                    } else if (!TextUtils.isEmpty(item.iconUrl)) {
                        itemView = new IconLabelModuleEntryView(HomeActivity.this);
                    } else {
                        itemView = new SingleLabelModuleEntryView(HomeActivity.this);
                    }
                    itemView.setEntryItem(item);
                    // A column's height is the sum of its entries' heights plus one margin before
                    // each entry after the first. For example, entries of 100 and 80 with a margin
                    // of 4 give 184.
                    itemHeight += itemView.getEntryHeight();
                    // The margin goes only above entries after the first, and it is counted in
                    // itemHeight so the row is made tall enough to hold it.
                    if (column.items.indexOf(item) > 0) {
                        params.topMargin = margin;
                        itemHeight += margin;
                    }
                    columnView.addView(itemView, params);
                }
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                if (row.columns.indexOf(column) > 0) {
                    // Columns after the first are separated from the previous column by the same
                    // margin on their left.
                    params.leftMargin = margin;
                }
                rowView.addView(columnView, params);
                // The row takes the height of its tallest column. With columns of 184 and 120 the
                // row is 184 tall, and the shorter column stretches to that height.
                height = Math.max(height, itemHeight);
            }
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            // Rows after the first get the margin above them; this margin is not included in the
            // row's own height.
            if (rows.indexOf(row) > 0) {
                params.topMargin = margin;
            }
            parent.addView(rowView, params);
        }
    }

    private void onGetHomePageBannerResult(HomePageEntryResult result) {
        if (result == null || result.data == null) {
            return;
        }
        // The banner is built only on the network success path; the local parse and cache hits
        // skip it.
        initBanner(result.data.operatingEntranceList);
    }

    private void requestAddressInfo(double longitude, double latitude) {
        HomeAddressInfoParam param = new HomeAddressInfoParam();
        param.currentLongitude = longitude;
        param.currentLatitude = latitude;
        // The result returns through onMsgResultSuccess or onMsgResultFailure under the
        // HOME_ADDRESS_INFO key.
        startRequest(param, HomeServiceMap.HOME_ADDRESS_INFO);
    }

    private void requestHomeEntrance() {
        // Sent with the CACHE_DOB feature; onCacheHit handles cached replies for this key by
        // drawing the grid.
        startRequest(new HomeBaseParam(), HomeServiceMap.HOME_PAGE_ENTRANCE, RequestFeature.CACHE_DOB);
    }

    private void requestHomeInfo(double longitude, double latitude, String cityCode) {
        HomePageInfoParam param = new HomePageInfoParam();
        // Coordinates are sent only when both are positive, so the 0, 0 used before any fix, or
        // after a timeout, sends none.
        if (longitude > 0 && latitude > 0) {
            param.userLatitude = latitude;
            param.userLongitude = longitude;
        }
        // The city code is sent only when it is non-empty, as is the case after a successful
        // address lookup.
        if (!TextUtils.isEmpty(cityCode)) {
            param.userCityCode = cityCode;
        }
        startRequest(param, HomeServiceMap.HOME_PAGE_INFO);
    }

    private void initDebugView() {
        // Only non-release builds show the config entry, which opens the debug settings page
        // through a scheme URL.
        if (!GlobalEnv.getInstance().isRelease()) {
            findViewById(R.id.config).setVisibility(View.VISIBLE);
            QavOnClickListener.setOnClickListener(findViewById(R.id.config), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeDispatcher.sendScheme(HomeActivity.this,
                            "http://debug.example/lm?pn=com.lantalio.atom.debugsetting");
                }
            });
        }
    }

}
