/*
 * Contract for an image carousel: callers supply ImageViews with a click listener (optionally with
 * a delay), set the cycle time, toggle the cycle, wheel and scroll flags, and read the current
 * position or the underlying ViewPager.
 */
package com.pritator.hlj.main.cycle;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public interface CycleManageInterface {
	public void setCycleData(
			List<ImageView> imageViews, ImageCycleViewListener imageCycleViewListener);
	public void setCycleTime(int time);

    boolean isCycle();

    void setCycle(boolean isCycle);

    boolean isWheel();

    void setWheel(boolean isWheel);

	public  void setScrollable(boolean mIsScrollable);

	public void setIndicatorCenter();
	public int getCurrentPosition();
	public ViewPager getViewPager();
	public void hide();
	
	public void setCycleData(List<ImageView> imageViews,
			ImageCycleViewListener imageCycleViewListener, int delay);
}
