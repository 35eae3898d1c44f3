/*
 * Holds the integer ids that the data binding code uses to name bindable variables, so a call such
 * as setVariable picks the variable to assign by comparing its id argument with one of these
 * constants. The values are fixed, with gaps between them.
 */
package com.garrilix.answer;

/**
 * 主要用来和 Databinding 绑定数据的辅助类
 * 每个 module 一个
 */
public class BR {
    public static final int variableId0 = 0;
    public static final int variableId1 = 1;
    public static final int variableId2 = 2;
    /**
     * The sign-in dialog binding accepts only this id, 3, in setVariable; any other id there
     * returns false.
     */
    public static final int clickHandler = 3;
    public static final int variableId7 = 7;
    public static final int variableId8 = 8;
    public static final int variableId10 = 10;
    public static final int variableId15 = 15;
    public static final int variableId16 = 16;
    public static final int variableId17 = 17;
    public static final int variableId18 = 18;
    public static final int variableId19 = 19;
    public static final int variableId20 = 20;
    /**
     * Shares the value 0 with variableId0, the only value in this class that appears twice.
     */
    public static final int _all = 0;
    public static final int pageState = 29;
    public static final int homeUiState = 25;
    public static final int listener = 27;
    public static final int presenter = 31;
    public static final int tabIndex = 36;
    public static final int taskInfo = 37;
    public static final int viewModel = 39;
    public static final int withdrawState = 40;
    public static final int click = 101;
    public static final int handler = 102;
    public static final int index = 103;
    public static final int mType = 106;
    public static final int eventHandler = 107;
    public static final int clickProxy = 108;
    public static final int showAd = 109;
    public static final int state = 110;
    public static final int wayState = 111;
    public static final int resultType = 104;
    public static final int reward = 105;
    public static final int fragment = 112;
    public static final int musicIsOpen = 113;
}
