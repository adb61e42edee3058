package nl.galtetro.connector.model;

import android.support.v4.app.Fragment;

/**
 * One row of the navigation drawer. type: 0 image, 1 separator, 2 item. iconType: 0 none, 1 to 5
 * the icons DrawerAdapter draws. An external item opens the website, an upload item the Upload
 * screen; a selectable item gets the highlight. A null fragment means the news list.
 */
public class NavigationItem {

    public int type;
    public int iconType;
    public String title;
    public boolean external;
    public boolean upload;
    public boolean selectable;
    public Fragment fragment;

    public NavigationItem(int type, int iconType, String title, boolean external, boolean upload,
            boolean selectable, Fragment fragment) {
        this.type = type;
        this.iconType = iconType;
        this.title = title;
        this.external = external;
        this.upload = upload;
        this.selectable = selectable;
        this.fragment = fragment;
    }
}
