/*
 * Shows three greeting pages in a ViewPager: words, recordings and pictures. Each page is a
 * SetSayHelloListFragment that learns its kind from the type argument.
 */
package com.talderix.swtchat.module.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

/**
 * The automatic greetings: one page each for words, recordings and pictures.
 */
public class SetSayHelloActivity extends BaseActivity {

    /**
     * The order here sets both the page order and which entry of the set_say_hello_tabs array
     * titles each page, so that array needs at least three entries.
     */
    public static final String[] TYPES = {"text", "audio", "img"};
    public ViewPager pager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_say_hello;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.set_say_hello_title));
        String[] titles = getResources().getStringArray(R.array.set_say_hello_tabs);
        pager = findViewById(R.id.say_hello_pager);
        // All pages are kept: a page sets its list up only the first time its view is made.
        pager.setOffscreenPageLimit(TYPES.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when its fragment is not already in
                // the manager, so building a new one with a fresh Bundle here is enough.
                Fragment page = new SetSayHelloListFragment();
                Bundle args = new Bundle();
                args.putString("type", TYPES[position]);
                page.setArguments(args);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public void initDo() {
    }
}
