/*
 * Builds one MiaoshaFragment page per goods entry for a ViewPager. Each page receives its position
 * and the whole goods list. The page count follows the list size.
 */
package com.pritania.core.miaosha.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.core.miaosha.fragment.MiaoshaFragment;
import com.pritania.model.bean.SnapUpDetailsBean;

import java.util.List;

public class MiaoshaAdapter extends FragmentPagerAdapter {

    private List<SnapUpDetailsBean.Goods> typeList;

    public MiaoshaAdapter(FragmentManager fm, List<SnapUpDetailsBean.Goods> typeList) {
        super(fm);
        this.typeList = typeList;
    }

    @Override
    public Fragment getItem(int position) {
        MiaoshaFragment fragmentMode = MiaoshaFragment.newInstance(position);
        fragmentMode.initData(typeList);
        return fragmentMode;
    }

    /**
     * FragmentPagerAdapter can return a fragment it already holds here without calling getItem, so
     * initData is repeated to give a reused fragment the current list.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof MiaoshaFragment) {
            ((MiaoshaFragment) item).initData(typeList);
        }
        return item;
    }

    /**
     * Reads the size directly, so the list passed in must not be null.
     */
    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "";
        } else {
            return "";
        }
    }

}
