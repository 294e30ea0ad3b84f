/*
 * Shows two pages of BlogListFragment in a ViewPager, one per entry in TYPES, each getting its
 * entry as the "type" argument. A row of tab TextViews drives the pager: tapping a tab moves the
 * pager, and every page change recolours the tabs through showTab. This fragment is the list
 * callback of both pages, and both of its callback methods do nothing.
 */
package com.talderix.swtchat.module.blogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talderix.swtchat.R;

/**
 * 动态tab："最新"和"关注"两页动态列表
 */
public class BlogsFragment extends Fragment implements BlogListCallback {
    /**
     * The pager's page count and each page's "type" come from this array, so it must keep the same
     * length and order as the tabs array: index 0 is the "new" tab, index 1 the "follow" tab.
     */
    public static final String[] TYPES = {"new", "follow"};
    public ViewPager pager;
    public TextView[] tabs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blogs, container, false);
        // The indexes here must line up with TYPES, because showTab and the click listeners use
        // the same index for a tab and its page.
        tabs = new TextView[]{view.findViewById(R.id.tab_blog_new), view.findViewById(R.id.tab_blog_follow)};
        pager = view.findViewById(R.id.blog_pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                BlogListFragment page = new BlogListFragment();
                Bundle args = new Bundle();
                args.putString("type", TYPES[position]);
                page.setArguments(args);
                page.setListCallback(BlogsFragment.this);
                return page;
            }
        });
        // onPageSelected fires on a swipe and also when setCurrentItem moves to another page, so
        // tab taps recolour the tabs through this path too.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
        // The first page is shown without an onPageSelected call, so the first tab is coloured
        // here.
        showTab(0);
        return view;
    }

    /**
     * Colours the tab at position as selected and every other tab as normal; a position outside
     * 0..1 leaves every tab normal.
     */
    public void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(requireContext(), i == position ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    @Override
    public void onScrollStateChanged(BlogListFragment fragment, int newState) {
        // 动态tab没有随列表滚动而变化的部分
    }

    @Override
    public void onFollowListLoaded() {
        // "关注"页没有新动态提示要清除
    }
}
