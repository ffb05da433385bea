// Stand-in for appcompat's menu item: collapseActionView() closes its expanded action view.
package menu;

public interface MenuItemEntry {
    boolean collapseActionView();
}
