/*
 * Builds a tab strip for a MagicIndicator from titles and style settings held in one shared
 * instance, then keeps the strip in step with a ViewPager. Callers chain the setters, then call
 * one of the two get methods. Each get method builds a Navigator from the current settings and
 * hands it to bind. bind then resets the style settings to their defaults, so each strip must set
 * its style again, while titles and numbers stay until they are replaced.
 */
package com.alvavio.mz.famousknowledge.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏的构建器（单例）：先设置标题与样式，再把标签栏装进 MagicIndicator 并与 ViewPager 联动
 */
public class MyMagicIndicator {
    /**
     * 下划线宽度固定为 lineWidth（dp）
     */
    public static final int MODE_EXACTLY = 2;

    private static MyMagicIndicator instance;
    private List<String> titles = new ArrayList<>();
    private List<String> titleNums = new ArrayList<>();
    private int lineMode;
    private int lineWidth;
    /**
     * This defaults to true, and bind sets it back to true after each strip is built.
     */
    private boolean adjustMode = true;

    public static synchronized MyMagicIndicator getInstance() {
        if (instance == null) {
            instance = new MyMagicIndicator();
        }
        return instance;
    }

    public MyMagicIndicator setTitle(List<String> titles) {
        this.titles = titles;
        return this;
    }

    /**
     * 标题后的数字，与最后几个标题对应，如 评论(3)
     */
    public MyMagicIndicator setTitleNum(List<String> titleNums) {
        this.titleNums = titleNums;
        return this;
    }

    public MyMagicIndicator setLineStyle(int lineMode, int lineWidth) {
        this.lineMode = lineMode;
        this.lineWidth = lineWidth;
        return this;
    }

    /**
     * true 时标签平分宽度
     */
    public MyMagicIndicator setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        return this;
    }

    public IPagerNavigator getMyCommonNavigator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, MyIndicatorSetInter inter) {
        return bind(new Navigator(context, titles, inter), magicIndicator, viewPager, inter);
    }

    /**
     * 标题带数字的标签栏
     */
    public IPagerNavigator getCommonPagerTitleViewCommonNavigator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, MyIndicatorSetInter inter) {
        List<String> labels = new ArrayList<>();
        // Numbers attach to the last titleNums.size() titles. Example: titles A, B and C with
        // numbers 5 and 7 give offset 1 and the labels A, B(5) and C(7).
        int offset = titles.size() - titleNums.size();
        for (int i = 0; i < titles.size(); i++) {
            labels.add(i < offset ? titles.get(i) : titles.get(i) + "(" + titleNums.get(i - offset) + ")");
        }
        return bind(new Navigator(context, labels, inter), magicIndicator, viewPager, inter);
    }

    private IPagerNavigator bind(Navigator navigator, final MagicIndicator magicIndicator, ViewPager viewPager, final MyIndicatorSetInter inter) {
        // 样式只用于这一个标签栏，下一个从默认值开始
        adjustMode = true;
        lineMode = 0;
        magicIndicator.setNavigator(navigator);
        // The pager's current page is marked at once, because the listener below reports only
        // later changes.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The strip restyles before the caller's onPageSelected runs, so the caller
                // already sees the new tab selected.
                magicIndicator.onPageSelected(position);
                inter.onPageSelected(position);
            }
        });
        return navigator;
    }

    public interface MyIndicatorSetInter {
        void setCurrentItem(int position);

        void onPageSelected(int position);
    }

    /**
     * 一排标签，选中的标签为主色、加粗并显示下划线
     */
    private class Navigator extends LinearLayout implements IPagerNavigator {
        /**
         * Both lists are filled in tab order, so index i in each refers to tab i.
         */
        private final List<TextView> titleViews = new ArrayList<>();
        private final List<View> lines = new ArrayList<>();

        Navigator(Context context, List<String> labels, final MyIndicatorSetInter inter) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < labels.size(); i++) {
                final int position = i;
                LinearLayout tab = new LinearLayout(context);
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER_HORIZONTAL);
                tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
                TextView title = new TextView(context);
                title.setText(labels.get(i));
                title.setTextSize(15);
                title.setPadding(0, (int) (8 * density), 0, (int) (6 * density));
                tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.mainRed));
                // Only MODE_EXACTLY gives the underline a fixed width, converting lineWidth from
                // dp to pixels. Any other mode stretches it across the tab. Example: lineWidth 20
                // at density 3 gives 60 px.
                int width = lineMode == MODE_EXACTLY ? (int) (lineWidth * density) : LayoutParams.MATCH_PARENT;
                tab.addView(line, new LayoutParams(width, (int) (2 * density)));
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inter.setCurrentItem(position);
                    }
                });
                // With adjustMode, each tab gets weight 1 and zero width, so the tabs share the
                // strip evenly. Otherwise each tab is as wide as its content.
                addView(tab, adjustMode ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                titleViews.add(title);
                lines.add(line);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A position with no tab leaves every tab in the unselected style.
            for (int i = 0; i < titleViews.size(); i++) {
                boolean selected = i == position;
                titleViews.get(i).setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.mainRed : R.color.mainBlack));
                titleViews.get(i).setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
                lines.get(i).setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }
    }
}
