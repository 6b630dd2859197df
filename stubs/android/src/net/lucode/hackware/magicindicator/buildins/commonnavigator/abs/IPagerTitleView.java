/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): one tab
   title, told when it becomes selected/deselected and how far a swipe leaves or enters it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
