/*
 * Each styleable view gets an int array of attribute ids plus int constants that give positions in
 * that array. This follows the Android styleable convention: passing an array to
 * obtainStyledAttributes yields a TypedArray whose index i holds the value for array[i], and each
 * constant reads its attribute from that result. The constant X_name is the index of name's id
 * within X, so inserting or removing an id shifts every later constant of that view. Inside each
 * array the ids are in ascending numeric order, which is the order the framework's attribute
 * lookup expects.
 */
package com.lantalio.atom.carhome;

/**
 * Attribute id arrays and attribute index constants for the styleable views of this component.
 */
public final class Styleable {

    /**
     * Two ids, so the only valid indices are 0 and 1.
     */
    public static final int[] AlphaAnimationView = {
            0x6e010001, 0x6e010002
    };
    /**
     * These are positions, not ids: reading the TypedArray at this constant returns the attribute
     * whose id is AlphaAnimationView[0].
     */
    public static final int AlphaAnimationView_alphaStartY = 0;
    public static final int AlphaAnimationView_alphaEndY = 1;
    /**
     * Nine ids map to indices 0 through 8; an index of 9 would be out of range for a TypedArray
     * built from this array.
     */
    public static final int[] CircleFlowIndicator = {
            0x6e010003, 0x6e010004, 0x6e010005, 0x6e010006, 0x6e010007, 0x6e010008,
            0x6e010009, 0x6e01000a, 0x6e01000b
    };
    /**
     * The nine constants follow the order of the ids: activeColor pairs with the first id,
     * inactiveColor with the second, and so on.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleFlowIndicator_spacing = 3;
    public static final int CircleFlowIndicator_centered = 4;
    public static final int CircleFlowIndicator_fadeOut = 5;
    public static final int CircleFlowIndicator_inactiveType = 6;
    public static final int CircleFlowIndicator_activeType = 7;
    /**
     * snap holds 8, the last valid position of the nine.
     */
    public static final int CircleFlowIndicator_snap = 8;
    /**
     * border_width is read at position 0 and border_color at position 1.
     */
    public static final int[] CircleImageView = {
            0x6e01000c, 0x6e01000d
    };
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
    /**
     * Three ids, indices 0 to 2.
     */
    public static final int[] LimitLayout = {
            0x6e01000e, 0x6e01000f, 0x6e010010
    };
    public static final int LimitLayout_widthRatio = 0;
    public static final int LimitLayout_heightRatio = 1;
    /**
     * maxHeight is the final entry, position 2 of the three-element array.
     */
    public static final int LimitLayout_maxHeight = 2;
    /**
     * layout reads position 0 and emptyMsg reads position 1.
     */
    public static final int[] LoadingView = {
            0x6e010011, 0x6e010012
    };
    public static final int LoadingView_layout = 0;
    public static final int LoadingView_emptyMsg = 1;
    /**
     * The smallest id comes first, so the android_-prefixed constant below takes index 0 and the
     * seven sriv_ constants follow at 1 through 7.
     */
    public static final int[] SelectableRoundedImageView = {
            0x101011d, 0x6e010013, 0x6e010014, 0x6e010015, 0x6e010016, 0x6e010017,
            0x6e010018, 0x6e010019
    };
    /**
     * A framework attribute reused by this view carries the android_ prefix, while the view's own
     * attributes carry sriv_.
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_border_width = 5;
    public static final int SelectableRoundedImageView_sriv_border_color = 6;
    /**
     * Eight ids make 7 the highest index, held by sriv_oval.
     */
    public static final int SelectableRoundedImageView_sriv_oval = 7;
    /**
     * sideBuffer is at 0 and timeSpan is at 1.
     */
    public static final int[] ViewFlow = {
            0x6e01001a, 0x6e01001b
    };
    public static final int ViewFlow_sideBuffer = 0;
    public static final int ViewFlow_timeSpan = 1;
    /**
     * background is at 0 and foreground is at 1.
     */
    public static final int[] WheelView = {
            0x6e01001c, 0x6e01001d
    };
    public static final int WheelView_background = 0;
    public static final int WheelView_foreground = 1;
    /**
     * Seventeen ids, so its constants run from 0 to 16.
     */
    public static final int[] pub_fw_PullToRefresh = {
            0x74010000, 0x74010001, 0x74010002, 0x74010003, 0x74010004, 0x74010005,
            0x74010006, 0x74010007, 0x74010008, 0x74010009, 0x7401000a, 0x7401000b,
            0x7401000c, 0x7401000d, 0x7401000e, 0x7401000f, 0x74010010
    };
    /**
     * Each constant name joins the array name and the attribute name with an underscore, so the
     * attribute names here also begin with pub_fw_.
     */
    public static final int pub_fw_PullToRefresh_pub_fw_ptrRefreshableViewBackground = 0;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderBackground = 1;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderTextColor = 2;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderSubTextColor = 3;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrMode = 4;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrShowIndicator = 5;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawable = 6;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawableStart = 7;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawableEnd = 8;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrOverScroll = 9;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderTextAppearance = 10;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrSubHeaderTextAppearance = 11;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrAnimationStyle = 12;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrListViewExtrasEnabled = 14;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrRotateDrawableWhilePulling = 15;
    /**
     * Index 16 is the last of the seventeen slots.
     */
    public static final int pub_fw_PullToRefresh_pub_fw_prtHeaderStyle = 16;
    /**
     * These ids are numerically larger than those of arrays declared after it, so declaration
     * order across arrays need not follow id order; only the order inside each array matters.
     */
    public static final int[] pub_fw_ScrollHelper = {
            0x74010030, 0x74010031, 0x74010032
    };
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperTopView = 0;
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperBottomView = 1;
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperPtrlv = 2;
    /**
     * A single id, so the only valid index is 0.
     */
    public static final int[] pub_fw_SegmentedControl = {
            0x74010011
    };
    public static final int pub_fw_SegmentedControl_pub_fw_segmentedNames = 0;
    /**
     * Fourteen ids, indices 0 to 13.
     */
    public static final int[] pub_fw_SlidingMenu = {
            0x74010012, 0x74010013, 0x74010014, 0x74010015, 0x74010016, 0x74010017,
            0x74010018, 0x74010019, 0x7401001a, 0x7401001b, 0x7401001c, 0x7401001d,
            0x7401001e, 0x7401001f
    };
    /**
     * mode reads the first id, and each following constant steps up by one through
     * selectorDrawable at 13.
     */
    public static final int pub_fw_SlidingMenu_pub_fw_mode = 0;
    public static final int pub_fw_SlidingMenu_pub_fw_viewAbove = 1;
    public static final int pub_fw_SlidingMenu_pub_fw_viewBehind = 2;
    public static final int pub_fw_SlidingMenu_pub_fw_behindOffset = 3;
    public static final int pub_fw_SlidingMenu_pub_fw_behindWidth = 4;
    public static final int pub_fw_SlidingMenu_pub_fw_behindScrollScale = 5;
    public static final int pub_fw_SlidingMenu_pub_fw_touchModeAbove = 6;
    public static final int pub_fw_SlidingMenu_pub_fw_touchModeBehind = 7;
    public static final int pub_fw_SlidingMenu_pub_fw_shadowDrawable = 8;
    public static final int pub_fw_SlidingMenu_pub_fw_shadowWidth = 9;
    public static final int pub_fw_SlidingMenu_pub_fw_fadeEnabled = 10;
    public static final int pub_fw_SlidingMenu_pub_fw_fadeDegree = 11;
    public static final int pub_fw_SlidingMenu_pub_fw_selectorEnabled = 12;
    public static final int pub_fw_SlidingMenu_pub_fw_selectorDrawable = 13;
    /**
     * Six ids, indices 0 to 5, with actionView last.
     */
    public static final int[] pub_fw_SlidingUpPanelLayout = {
            0x74010020, 0x74010021, 0x74010022, 0x74010023, 0x74010024, 0x74010025
    };
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_collapsedHeight = 0;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_shadowHeight = 1;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_fadeColor = 2;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_flingVelocity = 3;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_dragView = 4;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_actionView = 5;
    /**
     * majorWeight is at 0 and minorWeight is at 1.
     */
    public static final int[] pub_fw_WeightedLinearLayout = {
            0x74010026, 0x74010027
    };
    public static final int pub_fw_WeightedLinearLayout_pub_fw_majorWeight = 0;
    public static final int pub_fw_WeightedLinearLayout_pub_fw_minorWeight = 1;
    /**
     * Nine ids; the first is the smallest value, so android_textSize is index 0 and the eight
     * pub_fw_ constants take 1 through 8.
     */
    public static final int[] pub_fw_tabCornerHost = {
            0x1010095, 0x74010028, 0x74010029, 0x7401002a, 0x7401002b, 0x7401002c,
            0x7401002d, 0x7401002e, 0x7401002f
    };
    /**
     * The android_ prefix marks a framework attribute, declared in layout XML with the android:
     * namespace, that is read from the same TypedArray as the view's own attributes.
     */
    public static final int pub_fw_tabCornerHost_android_textSize = 0;
    public static final int pub_fw_tabCornerHost_pub_fw_selectedTextColor = 1;
    public static final int pub_fw_tabCornerHost_pub_fw_normalTextColor = 2;
    public static final int pub_fw_tabCornerHost_pub_fw_leftSelectedBackground = 3;
    public static final int pub_fw_tabCornerHost_pub_fw_centerSelectedBackground = 4;
    public static final int pub_fw_tabCornerHost_pub_fw_rightSelectedBackground = 5;
    public static final int pub_fw_tabCornerHost_pub_fw_leftNormalBackground = 6;
    public static final int pub_fw_tabCornerHost_pub_fw_centerNormalBackground = 7;
    public static final int pub_fw_tabCornerHost_pub_fw_rightNormalBackground = 8;
    /**
     * Twenty-five ids, the largest array here; valid indices are 0 to 24.
     */
    public static final int[] pub_fresco_GenericDraweeView = {
            0x77010000, 0x77010001, 0x77010002, 0x77010003, 0x77010004, 0x77010005,
            0x77010006, 0x77010007, 0x77010008, 0x77010009, 0x7701000a, 0x7701000b,
            0x7701000c, 0x7701000d, 0x7701000e, 0x7701000f, 0x77010010, 0x77010011,
            0x77010012, 0x77010013, 0x77010014, 0x77010015, 0x77010016, 0x77010017,
            0x77010018
    };
    /**
     * fadeDuration takes the first id, and each later constant is one more than the one before it.
     */
    public static final int pub_fresco_GenericDraweeView_pub_fresco_fadeDuration = 0;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_viewAspectRatio = 1;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_placeholderImage = 2;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_placeholderImageScaleType = 3;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_retryImage = 4;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_retryImageScaleType = 5;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_failureImage = 6;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_failureImageScaleType = 7;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarImage = 8;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarImageScaleType = 9;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarAutoRotateInterval = 10;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_actualImageScaleType = 11;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_backgroundImage = 12;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_overlayImage = 13;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_pressedStateOverlayImage = 14;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundAsCircle = 15;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundedCornerRadius = 16;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundTopLeft = 17;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundTopRight = 18;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundBottomRight = 19;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundBottomLeft = 20;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundWithOverlayColor = 21;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundingBorderWidth = 22;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundingBorderColor = 23;
    /**
     * roundingBorderPadding at 24 is the final index; a new attribute would get index 25 only if
     * its id sorts after all the others.
     */
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundingBorderPadding = 24;
    /**
     * minTextSize is at 0 and maxTextSize is at 1.
     */
    public static final int[] pub_pat_AutoScaleTextView = {
            0x7d010001, 0x7d010002
    };
    public static final int pub_pat_AutoScaleTextView_pub_pat_minTextSize = 0;
    public static final int pub_pat_AutoScaleTextView_pub_pat_maxTextSize = 1;
    /**
     * Both ids are framework attributes, so both constants carry the android_ prefix.
     */
    public static final int[] pub_pat_DashedLine = {
            0x10100c4, 0x10101a5
    };
    /**
     * orientation comes before color because its id is smaller.
     */
    public static final int pub_pat_DashedLine_android_orientation = 0;
    public static final int pub_pat_DashedLine_android_color = 1;
    /**
     * Ten ids: two framework attributes come first at 0 and 1, then eight pub_pat_ attributes at 2
     * through 9.
     */
    public static final int[] pub_pat_InputView = {
            0x1010166, 0x1010220, 0x7d010003, 0x7d010004, 0x7d010005, 0x7d010006,
            0x7d010007, 0x7d010008, 0x7d010009, 0x7d01000a
    };
    /**
     * The custom attributes must be read with their own constants, 2 to 9 and not 0 to 7, because
     * the framework entries fill the first two positions.
     */
    public static final int pub_pat_InputView_android_digits = 0;
    public static final int pub_pat_InputView_android_inputType = 1;
    public static final int pub_pat_InputView_pub_pat_inputLabel = 2;
    public static final int pub_pat_InputView_pub_pat_textHinit = 3;
    public static final int pub_pat_InputView_pub_pat_heightEqual = 4;
    public static final int pub_pat_InputView_pub_pat_widthEqual = 5;
    public static final int pub_pat_InputView_pub_pat_textMaxLength = 6;
    public static final int pub_pat_InputView_pub_pat_rightSpaceNum = 7;
    public static final int pub_pat_InputView_pub_pat_inputGravity = 8;
    public static final int pub_pat_InputView_pub_pat_isPwd = 9;
    /**
     * Eleven ids: four framework attributes fill indices 0 to 3 and seven pub_pat_ attributes fill
     * 4 to 10.
     */
    public static final int[] pub_pat_ItemLayout = {
            0x1010095, 0x1010098, 0x101014f, 0x101015d, 0x7d01000b, 0x7d01000c,
            0x7d01000d, 0x7d01000e, 0x7d01000f, 0x7d010010, 0x7d010011
    };
    /**
     * This textSize id equals the first id of pub_fw_tabCornerHost, so one attribute can appear in
     * several arrays, each with its own index constant.
     */
    public static final int pub_pat_ItemLayout_android_textSize = 0;
    public static final int pub_pat_ItemLayout_android_textColor = 1;
    public static final int pub_pat_ItemLayout_android_text = 2;
    public static final int pub_pat_ItemLayout_android_singleLine = 3;
    public static final int pub_pat_ItemLayout_pub_pat_titleWeight = 4;
    public static final int pub_pat_ItemLayout_pub_pat_icon = 5;
    public static final int pub_pat_ItemLayout_pub_pat_iconMargin = 6;
    public static final int pub_pat_ItemLayout_pub_pat_arrow = 7;
    public static final int pub_pat_ItemLayout_pub_pat_arrowWeight = 8;
    public static final int pub_pat_ItemLayout_pub_pat_rightText = 9;
    public static final int pub_pat_ItemLayout_pub_pat_rightTextHint = 10;
    /**
     * One id, read at index 0.
     */
    public static final int[] pub_pat_LeftCheckedItemView = {
            0x7d010012
    };
    public static final int pub_pat_LeftCheckedItemView_pub_pat_choose_single = 0;
    /**
     * Holds a single framework id, read at index 0 through android_checked.
     */
    public static final int[] pub_pat_OnOffButton = {
            0x1010106
    };
    public static final int pub_pat_OnOffButton_android_checked = 0;
    /**
     * One id at index 0.
     */
    public static final int[] pub_pat_RoundCornerImageView = {
            0x7d010013
    };
    public static final int pub_pat_RoundCornerImageView_pub_pat_cornerRadius = 0;
    /**
     * Eleven ids, indices 0 to 10.
     */
    public static final int[] pub_pat_RoundProgressBar = {
            0x7d010014, 0x7d010015, 0x7d010016, 0x7d010017, 0x7d010018, 0x7d010019,
            0x7d01001a, 0x7d01001b, 0x7d01001c, 0x7d01001d, 0x7d01001e
    };
    public static final int pub_pat_RoundProgressBar_pub_pat_roundColor = 0;
    public static final int pub_pat_RoundProgressBar_pub_pat_roundProgressColor = 1;
    public static final int pub_pat_RoundProgressBar_pub_pat_roundWidth = 2;
    public static final int pub_pat_RoundProgressBar_pub_pat_textColor = 3;
    public static final int pub_pat_RoundProgressBar_pub_pat_textSize = 4;
    public static final int pub_pat_RoundProgressBar_pub_pat_max = 5;
    public static final int pub_pat_RoundProgressBar_pub_pat_current_progress = 6;
    public static final int pub_pat_RoundProgressBar_pub_pat_startAngle = 7;
    public static final int pub_pat_RoundProgressBar_pub_pat_textIsDisplayable = 8;
    public static final int pub_pat_RoundProgressBar_pub_pat_style = 9;
    /**
     * showStyle holds 10, the last valid index.
     */
    public static final int pub_pat_RoundProgressBar_pub_pat_showStyle = 10;
    /**
     * Four ids: haloRadius at 0, normalColor at 1, pressedColor at 2 and disabledColor at 3.
     */
    public static final int[] pub_pat_SFImageView = {
            0x7d01001f, 0x7d010020, 0x7d010021, 0x7d010022
    };
    public static final int pub_pat_SFImageView_pub_pat_haloRadius = 0;
    public static final int pub_pat_SFImageView_pub_pat_normalColor = 1;
    public static final int pub_pat_SFImageView_pub_pat_pressedColor = 2;
    public static final int pub_pat_SFImageView_pub_pat_disabledColor = 3;
    /**
     * One id, so its only constant, tabIndicatorStyle, reads position 0.
     */
    public static final int[] pub_pat_TabIndicator = {
            0x7d010023
    };
    public static final int pub_pat_TabIndicator_pub_pat_tabIndicatorStyle = 0;
}
