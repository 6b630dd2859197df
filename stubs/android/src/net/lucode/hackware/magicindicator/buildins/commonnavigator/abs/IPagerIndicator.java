/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the
   mark drawn under the selected title; it gets the titles' bounds and the page events. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title, in the navigator's coordinates, in index order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
