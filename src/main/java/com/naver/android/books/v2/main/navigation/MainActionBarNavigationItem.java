/*
 * Data holder for one navigation row. It carries the title, an optional profile image URL, an icon
 * resource, the command run on click, and a MenuType that selects the row's layout, logging code
 * and focus rule. The title and image URL can be changed, so the fragment can update the login row
 * in place.
 */
package com.naver.android.books.v2.main.navigation;

public class MainActionBarNavigationItem {
    private String title;
    private String profileImageUrl;
    private int iconResourceId;
    private NavigationItemCommandExcutable command;
    private MenuType menuType;

    public MainActionBarNavigationItem(String title, NavigationItemCommandExcutable menuCommand, MenuType menuType) {
        this(title, menuCommand, menuType, -1);
    }

    public MainActionBarNavigationItem(String title, NavigationItemCommandExcutable menuCommand, MenuType menuType, int iconResourceId) {
        this.title = title;
        this.command = menuCommand;
        this.iconResourceId = iconResourceId;
        this.menuType = menuType;
    }

    public NavigationItemCommandExcutable getCommand() {
        return command;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfileImage() {
        return profileImageUrl;
    }

    public void setProfileImage(String profileImage) {
        this.profileImageUrl = profileImage;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    /**
     * Returns the MenuType, which is the row kind that the adapter and fragment switch on.
     */
    public MenuType getPositionInfo() {
        return menuType;
    }
}
