/*
 * Callback contract for pager movement: scroll progress with its fractional offset, page selection
 * and scroll-state changes.
 */
package app.pager;

/**
 * Told by the ViewPager when its pages scroll or another page is selected.
 */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
