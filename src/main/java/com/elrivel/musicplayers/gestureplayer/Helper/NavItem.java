package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * A row of the navigation drawer.
 */
public class NavItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.title = label;
    }
}
