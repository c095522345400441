/*
 * Serves a caller-built list of welcome views to a ViewPager, where each page's key object is the
 * view itself. The last page's comein button records in PreferenceHelper that the first run is
 * done, then opens MainActivity and closes the welcome activity.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.http.PreferenceHelper;
import com.alvavio.mz.famousknowledge.ui.MainActivity;

import java.util.List;

/**
 * @Title: WelcomeAdapter
 * Welcome页面适配器
 */
public class WelcomeAdapter extends PagerAdapter {

	/**
	 * Page views in display order; the last one must contain a view with id comein.
	 */
	private List<View> views;
	
	private Activity activity;

	public WelcomeAdapter(List<View> views, Activity activity) {
		this.views = views;
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view instance that instantiateItem added for this position.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages instead of failing.
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		// 这是进入主页面的监听点击事件
		if (position == views.size() - 1) {
			// The search runs over the whole container, and the listener is attached again each
			// time the last page is instantiated.
			TextView mGobtn = (TextView) container.findViewById(R.id.comein);
			mGobtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome();
				}
			});
		}
		// The view is returned as the page key, which is what isViewFromObject compares against.
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity is enough here because the key object and the page view are the same instance.
		return view == object;
	}

	/**
	 * 进行跳转
	 */
	private void goHome() {
		// isFirstRun is set to false before leaving, and finish removes the welcome screen so Back
		// does not return to it.
		PreferenceHelper.getInstance(activity).putBoolean("isFirstRun", false);
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
