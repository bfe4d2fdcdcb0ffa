/*
 * Binds recommended journey cards of two kinds into one shared row layout. newView inflates the
 * row and caches its child views in a ViewHolder tag; bindView reads that tag and picks, for each
 * item, either a text card or a full-width picture card. The text card has a round 55dp image and
 * colored texts; the picture card hides the text block. Because rows are reused, both paths reset
 * the round flag, the image size and the text block visibility every time.
 */
package com.lantalio.atom.carhome.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult.RecommendJourneyInfo;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult.RecommendJourneyPictureInfo;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult.RecommendJourneyWordInfo;
import com.lantalio.framework.adapterwrapper.QSimpleAdapter;

import java.util.List;

/**
 * 行程卡片
 */
public class JourneyContentAdapter extends QSimpleAdapter<RecommendJourneyInfo> {
    
    public JourneyContentAdapter(Context context, List<RecommendJourneyInfo> dataList) {
        super(context, dataList);
    }

    /**
     * Each child view is found once here and stored in the holder, which bindView then reads back
     * from the tag.
     */
    protected View newView(Context context, ViewGroup parent) {
        View view = inflate(R.layout.atom_home_journey_content_item, parent);
        final ViewHolder holder = new ViewHolder();
        holder.imageView = (SimpleDraweeView)view.findViewById(R.id.atom_open_image_view);
        holder.txtView = (LinearLayout) view.findViewById(R.id.atom_open_txt_view);
        holder.titleView = (TextView) view.findViewById(R.id.atom_open_title_view);
        holder.priceView = (TextView) view.findViewById(R.id.atom_open_price_view);
        holder.priceFlagView = (TextView) view.findViewById(R.id.atom_open_price_flag_view);
        holder.promptView = (TextView) view.findViewById(R.id.atom_open_prompt_view);
        holder.flagView = (TextView) view.findViewById(R.id.atom_open_flag_view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View view, Context context, RecommendJourneyInfo info, int position) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Any other type, or type 1 without word info, takes the picture path, which shows no
        // image when recommendPicInfo is missing too.
        if(info.type == 1 && info.recommendWordInfo != null) {
            //文字
            setTextViewHolder(holder, info.recommendWordInfo);
        } else {
            //图片
            setImageViewHolder(holder, info.recommendPicInfo);
        }
    }
    

    /**
     * 设置图片view
     */
    private void setImageViewHolder(ViewHolder holder, RecommendJourneyPictureInfo recommendJourneyPictureInfo) {
        holder.txtView.setVisibility(View.GONE);
        // The rounding params are read from the hierarchy, changed and set back, which is how the
        // change takes effect; the hierarchy must already carry rounding params.
        RoundingParams pramas = holder.imageView.getHierarchy().getRoundingParams();
        pramas.setRoundAsCircle(false);
        holder.imageView.getHierarchy().setRoundingParams(pramas);
        // Full width with height from content, which undoes the 55dp square set by the text path.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
                );
        holder.imageView.setLayoutParams(layoutParams);
        
        // A null picture info passes a null URL, so the image shows nothing.
        holder.imageView.setImageUrl(recommendJourneyPictureInfo == null ? null : recommendJourneyPictureInfo.picUrl);
        
    }

    private void setTextViewHolder(ViewHolder holder, RecommendJourneyWordInfo recommendJourneyWordInfo) {
        holder.txtView.setVisibility(View.VISIBLE);
        RoundingParams pramas = holder.imageView.getHierarchy().getRoundingParams();
        pramas.setRoundAsCircle(true);
        holder.imageView.getHierarchy().setRoundingParams(pramas);
        // 55dp is converted to pixels with the display density; on a screen with density 3.0 that
        // is 165px.
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getContext().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width,width
        );
        holder.imageView.setLayoutParams(layoutParams);
        
        // Unlike the picture path, this path needs non-null word info, and bindView only calls it
        // when that holds.
        holder.imageView.setImageUrl(recommendJourneyWordInfo.imgUrl);
        
        // The title reads as "fromPlace - toPlace", for example "A - B".
        holder.titleView.setText(recommendJourneyWordInfo.fromPlace + " - " + recommendJourneyWordInfo.toPlace);
        // Colors arrive as RGB ints, and OR-ing with 0xff000000 forces full alpha: 0x3366cc
        // becomes 0xff3366cc, and 0 gives opaque black. The title, price and price suffix share
        // orderTitleColor, while the message uses messageColor.
        holder.titleView.setTextColor(0xff000000 | recommendJourneyWordInfo.orderTitleColor);
        
        // Appending "" turns price into a String; if price is numeric, passing it directly would
        // select the resource-id overload of setText.
        holder.priceView.setText(recommendJourneyWordInfo.price+"");
        holder.priceView.setTextColor(0xff000000 | recommendJourneyWordInfo.orderTitleColor);
        
        holder.priceFlagView.setText(recommendJourneyWordInfo.priceAppendix);
        holder.priceFlagView.setTextColor(0xff000000 | recommendJourneyWordInfo.orderTitleColor);
        
        holder.promptView.setText(recommendJourneyWordInfo.message);
        holder.promptView.setTextColor(0xff000000 | recommendJourneyWordInfo.messageColor);
        
        holder.flagView.setText(recommendJourneyWordInfo.tag);
        // The badge background must be a GradientDrawable for the cast below, mutated so that each
        // row keeps its own fill. Its fill uses the title color, while the badge text uses tagColor.
        holder.flagView.setTextColor(0xff000000 | recommendJourneyWordInfo.tagColor);
        ((GradientDrawable)holder.flagView.getBackground().mutate()).setColor(0xff000000 | recommendJourneyWordInfo.orderTitleColor);
        

    }

    class ViewHolder {
        TextView flagView;
        SimpleDraweeView imageView;
        TextView priceFlagView;
        TextView priceView;
        TextView promptView;
        TextView titleView;
        LinearLayout txtView;
    }
}
