/*
 * Feeds a ViewPager with banner images loaded by Glide and loops endlessly when there are two or
 * more banners. Each page position maps to a banner by position modulo count and gets its own
 * inflated view, with a click listener that reports the wrapped index. With one banner the pager
 * shows a single page, and with none it shows nothing.
 */
package com.tj.app.activity.home.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tj.app.R;
import com.tj.app.activity.home.bean.BannerBean;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<BannerBean.DataBean> banners;

    private Context context;

    /**
     * Captured once in the constructor; later changes to the banners list do not update it.
     */
    private int count = 0;

    private int refreshCount;

    OnBannerClickListener itemClickListener;

    public BannerPagerAdapter(Context context, List<BannerBean.DataBean> banners, OnBannerClickListener itemClickListener) {
        count = banners.size();
        this.context = context;
        this.banners = banners;
        this.itemClickListener = itemClickListener;
    }

    private View createItemView(ViewGroup parent, final String url, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.home_pickup_item, parent, false);

        ImageView targetView = (ImageView) item.findViewById(R.id.iv_pickup_image);
        Glide.with(context).load(url).placeholder(R.mipmap.no_pic).into(targetView);
        targetView.setOnClickListener(new BannerClickListener(this, position));

        return item;
    }

    @Override
    public int getCount() {
        // With several banners the pager pages endlessly
        if (count == 1) {
            return 1;
        } else if (count == 0) {
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        ((View) object).destroyDrawingCache();
    }

    @Override
    public int getItemPosition(Object object) {
        int position;
        // While refreshCount is positive, each call uses up one unit and returns POSITION_NONE,
        // making the pager recreate that page on the next data change; otherwise the default
        // answer keeps pages in place.
        if (refreshCount > 0) {
            refreshCount--;
            position = POSITION_NONE;
        } else {
            position = super.getItemPosition(object);
        }
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 banners, position 7 maps to banner 7 % 3 = 1. count is not 0 here,
        // because getCount then reports no pages.
        String url = banners.get(position % count).getPictureUrl();
        View view = createItemView(container, url, position % count);
        container.addView(view);
        return view;
    }

}
