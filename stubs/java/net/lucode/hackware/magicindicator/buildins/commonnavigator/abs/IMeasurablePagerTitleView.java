// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title that reports the
// bounds of its content (text), used to size indicators.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
