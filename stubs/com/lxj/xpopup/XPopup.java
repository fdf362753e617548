// Stand-in for XPopup, which no registry serves: keeps the popup colour the program sets.
package com.lxj.xpopup;

public class XPopup {
    private static int primaryColor;

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }
}
