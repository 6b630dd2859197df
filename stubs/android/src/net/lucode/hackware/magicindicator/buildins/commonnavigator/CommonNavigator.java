/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the
   navigator that asks its adapter for the title views, lays them out in one row of equal cells, puts the
   adapter's indicator over them, tells the titles which one is selected and passes page events on. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles are always laid out as equal-width cells with no scrolling, which the library does
 * only in adjust mode. During a swipe, onLeave and onEnter go only to the page and the one to its
 * right, always with leftToRight true, where the library works out the direction of the swipe.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mAttached;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            rebuild();
        }
    }

    /** Called by MagicIndicator when this navigator is set on it. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void rebuild() {
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;

        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setClipChildren(false);
        mIndicatorContainer = new FrameLayout(getContext());
        addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            mTitleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0 && mCurrentIndex >= count) {
            mCurrentIndex = count - 1;
        }
        dispatchSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
        requestLayout();
    }

    /** Tells the current title it is selected and every other title it is not. */
    private void dispatchSelection() {
        int total = mTitleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView == null) {
                continue;
            }
            if (i == mCurrentIndex) {
                titleView.onSelected(i, total);
            } else {
                titleView.onDeselected(i, total);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null && mTitleContainer != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                View child = mTitleContainer.getChildAt(i);
                bounds.add(new Rect(mTitleContainer.getLeft() + child.getLeft(),
                        mTitleContainer.getTop() + child.getTop(),
                        mTitleContainer.getLeft() + child.getRight(),
                        mTitleContainer.getTop() + child.getBottom()));
            }
            // The indicator gets plain Rects of the title cells here, where the library passes
            // PositionData objects.
            mIndicator.onPositionDataProvide(bounds);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = mTitleViews.size();
        if (positionOffset > 0f && position >= 0 && position + 1 < total) {
            IPagerTitleView leaving = mTitleViews.get(position);
            IPagerTitleView entering = mTitleViews.get(position + 1);
            if (leaving != null) {
                leaving.onLeave(position, total, positionOffset, true);
            }
            if (entering != null) {
                entering.onEnter(position + 1, total, positionOffset, true);
            }
        } else if (positionOffset == 0f && position == mCurrentIndex) {
            // The swipe has settled on the selected page.
            dispatchSelection();
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int total = mTitleViews.size();
        int last = mCurrentIndex;
        mCurrentIndex = position;
        if (last != position && last >= 0 && last < total && mTitleViews.get(last) != null) {
            mTitleViews.get(last).onDeselected(last, total);
        }
        if (position >= 0 && position < total && mTitleViews.get(position) != null) {
            mTitleViews.get(position).onSelected(position, total);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
