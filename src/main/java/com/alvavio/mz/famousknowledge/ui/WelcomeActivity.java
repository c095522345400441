/*
 * Shows three introductory pages in a swipeable pager that starts on the first one, under an
 * immersive status bar. The pages are inflated here and passed to WelcomeAdapter in the order p1,
 * p2, p3, which sets the swipe order.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.WelcomeAdapter;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FragmentActivity {
    private ViewPager viewPager;
    private WelcomeAdapter adapter;
    private List<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        init();
        StatusBarUtil.immersive(this);
    }

    private void init(){
        LayoutInflater inflater = getLayoutInflater();
        views = new ArrayList<>();
        // Inflating with a null root drops the layout_ attributes on each page's root, so the
        // pager decides how each page is sized.
        views.add(inflater.inflate(R.layout.activity_welcome_p1,null));
        views.add(inflater.inflate(R.layout.activity_welcome_p2,null));
        views.add(inflater.inflate(R.layout.activity_welcome_p3,null));
        adapter = new WelcomeAdapter(views,this);
        // The pager is looked up only after setContentView, because findViewById searches the
        // layout set in onCreate.
        viewPager = (ViewPager)findViewById(R.id.viewpaper);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }
}
