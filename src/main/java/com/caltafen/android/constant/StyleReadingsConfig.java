/*
 * Supplies default colors, font sizes and the day/night style for the reading list as mutable
 * static fields, so a change made anywhere applies to the whole process.
 */
package com.caltafen.android.constant;

/**
 * Colors are hex strings, sizes are plain ints (16 for list titles, 12 for other text), and style
 * starts as white. Nothing here saves the values.
 */
public class StyleReadingsConfig {
    //titleBgColor:标题栏背景颜色
    public static String titleBgColor = "#f5f5f5";
    //titleTextColor:标题文字颜色
    public static String titleTextColor = "#666666";
    //cellBgColor:列表背景颜色
    public static String cellBgColor = "#ffffff";
    //cellTitleFont:列表标题字号
    public static int cellTitleFont = 16;
    //cellTitleColor:列表标题文字颜色
    public static String cellTitleColor = "#333333";
    //redColor:新闻列表标题红色
    public static String redColor = "#ef5350";
    //cellTitleReadColor:已经读过的列表点击颜色
    public static String cellTitleReadColor = "#999999";
    //cellTextColor:列表文字颜色
    public static String cellTextColor = "#999999";
    //normalFont:文字字号
    public static int normalFont = 12;
    //sepColor:分割线颜色
    public static String sepColor = "#dddddd";
    //cellRedReadColor:已经读过的新闻列表点击颜色
    public static String cellRedReadColor = "#ffa5a4";
    //style:白天或者黑夜模式
    public static String style = "white";

}
