/*
 * Keeps a row of dot indicators in step with a looping banner pager: each page selection turns the
 * previous dot off and lights the dot for the selected banner. It also sets dragged once the user
 * starts dragging.
 */
package com.tj.app.activity.home.widget;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tj.app.R;
import com.tj.app.activity.home.bean.BannerBean;

import java.util.List;

public class PointIndicatorListener implements ViewPager.OnPageChangeListener {

    private List<BannerBean.DataBean> banners;

    private ViewGroup indicatorGroup;

    private ImageButton currentIndicator;

    private boolean dragged = false; // 是否正在拖动

    public PointIndicatorListener(ViewGroup indicatorGroup, List<BannerBean.DataBean> banners) {
        this.banners = banners;
        this.indicatorGroup = indicatorGroup;
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 4 banners, page 9 lights dot 9 % 4 = 1; the indicator group needs one
        // child per banner.
        int index = position % banners.size();

        // Before any selection the first dot counts as lit, so it is the one switched off first.
        if (currentIndicator == null) {
            currentIndicator = (ImageButton) indicatorGroup.getChildAt(0);
        }

        if (currentIndicator != null) {
            currentIndicator.setBackgroundResource(R.mipmap.point);
        }

        ImageButton indicator = (ImageButton) indicatorGroup.getChildAt(index);
        indicator.setBackgroundResource(R.mipmap.point_on);

        currentIndicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void setDragged(boolean dragged) {
        this.dragged = dragged;
    }

    public boolean getDragged() {
        return this.dragged;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // dragged is only ever set true here; clearing it is left to setDragged.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragged = true;
        }
    }
}
