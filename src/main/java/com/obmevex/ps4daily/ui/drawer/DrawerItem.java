package com.obmevex.ps4daily.ui.drawer;

/**
 * One entry of the navigation drawer: its id (a group's term id, or the fixed 1000 featured,
 * 2000 favourites, 3000 settings, 0 for all), its title and its position in the drawer list.
 */
public class DrawerItem {

    private final int item_id;
    private final String item_title;
    private int listIndex;

    public DrawerItem(int item_id, String item_title, int listIndex) {
        this.item_id = item_id;
        this.item_title = item_title;
        this.listIndex = listIndex;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }
}
