/* Stand-in for the Adcenix offer network's offer (an ad network: not rebuilt). */
package com.adcenix.utils;

public class App {
    private final int id;
    private final String packageName;
    private final String title;
    private final String slogan;
    private final String iconPath;

    public App(int id, String packageName, String title, String slogan, String iconPath) {
        this.id = id;
        this.packageName = packageName;
        this.title = title;
        this.slogan = slogan;
        this.iconPath = iconPath;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getIconPath() {
        return iconPath;
    }
}
