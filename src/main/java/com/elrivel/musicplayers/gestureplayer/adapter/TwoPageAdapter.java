/*
 * Pages a ViewPager between two views already in its layout, page_one and page_two, by finding
 * them by id instead of inflating new ones.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.R;

public class TwoPageAdapter extends PagerAdapter {

    private boolean enabled=true;

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        int resId = 0;
        switch (position) {
            case 0:
                resId = R.id.page_one;
                break;
            case 1:
                resId = R.id.page_two;
                break;
        }
        return collection.findViewById(resId);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a view to its key.
        return view == object;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Nothing is removed, so both pages stay in the container and the next instantiateItem finds
     * them again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
