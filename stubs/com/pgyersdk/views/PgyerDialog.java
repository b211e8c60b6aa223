package com.pgyersdk.views;

/**
 * Replacement of the distribution SDK's dialog styling: the colours of the feedback dialog's title.
 */
public class PgyerDialog {
    static String titleBackgroundColor = "#2E2D2D";
    static String titleTextColor = "#FFFFFF";

    public static void setDialogTitleBackgroundColor(String color) {
        titleBackgroundColor = color;
    }

    public static void setDialogTitleTextColor(String color) {
        titleTextColor = color;
    }

    public static String getDialogTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public static String getDialogTitleTextColor() {
        return titleTextColor;
    }
}
