/*
 * Holds the reply of the home-info service: counts of coupons and active orders, the user's
 * journey orders and the recommended journeys. On the home page the two counts light the red dots
 * on the tickets and orders buttons. couponNum also goes into the user-centre URL, the journey
 * orders become swipeable cards, and each recommendation becomes one row of the recommendation
 * list.
 */
package com.lantalio.atom.carhome.request.result;

import com.lantalio.atom.carhome.model.JourneyOrderInfoWrapperModel;
import com.lantalio.patch.task.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页信息：优惠券和订单数、行程单、推荐行程
 */
public class HomePageInfoResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public HomePageInfoData data;

    public static class HomePageInfoData implements Serializable {
        private static final long serialVersionUID = 1L;

        public int couponNum;
        public int activeOrderNum;
        public ArrayList<JourneyOrderInfoWrapperModel> journeyOrderInfoList;
        public List<RecommendJourneyInfo> recommendInfoList;
    }

    /**
     * type 1 is a word card, any other a picture card.
     */
    public static class RecommendJourneyInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A type-1 entry without recommendWordInfo still gets a row; the row shows no text or
         * image, and tapping it opens nothing.
         */
        public int type;
        public RecommendJourneyWordInfo recommendWordInfo;
        public RecommendJourneyPictureInfo recommendPicInfo;
    }

    public static class RecommendJourneyWordInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String jumpUrl;
        public String imgUrl;
        public String fromPlace;
        public String toPlace;
        public int price;
        public String priceAppendix;
        public String message;
        public String tag;
        public int orderTitleColor;
        public int messageColor;
        public int tagColor;
    }

    public static class RecommendJourneyPictureInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String jumpUrl;
        public String picUrl;
    }
}
