// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title; the navigator tells
// it when it is selected, deselected, and how far the pager has moved into (enter) or out of (leave)
// its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
