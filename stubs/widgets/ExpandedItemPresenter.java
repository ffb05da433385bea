// Stand-in for the appcompat toolbar's expanded-action-view presenter: the item currently
// expanded, or null.
package widgets;

import menu.MenuItemEntry;

public class ExpandedItemPresenter {
    public MenuItemEntry expandedItem;
}
