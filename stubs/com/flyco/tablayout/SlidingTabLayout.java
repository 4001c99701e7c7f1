package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served by Maven Central): one tab per page
 * of the pager, titled by the adapter; tapping a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
  private final LinearLayout tabs;
  private ViewPager viewPager;

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    tabs = new LinearLayout(context);
    addView(tabs);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    tabs.removeAllViews();
    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
      TextView tab = new TextView(getContext());
      tab.setText(viewPager.getAdapter().getPageTitle(i));
      tab.setPadding(24, 16, 24, 16);
      final int position = i;
      tab.setOnClickListener(v -> setCurrentTab(position, true));
      tabs.addView(tab);
    }
  }

  public void setCurrentTab(int position, boolean smoothScroll) {
    viewPager.setCurrentItem(position, smoothScroll);
  }
}
