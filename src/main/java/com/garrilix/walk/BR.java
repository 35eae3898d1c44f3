/*
 * Gives each binding variable name its own int id, and no two names share a value. 0 is _all, the
 * id the data binding library uses for a change to every property.
 */
package com.garrilix.walk;

/**
 * Data binding variable ids of this module. Every module's BR gives a name the same id, so a
 * setVariable call and the binding class it reaches agree whichever module's BR they read.
 */
public class BR {
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int clickHandler = 3;
  public static final int errorDes = 4;
  public static final int errorDescription = 5;
  public static final int headUrl = 6;
  public static final int isTransparent = 7;
  public static final int item = 8;
  public static final int mIsTransparent = 9;
  public static final int resource = 10;
  public static final int type = 11;
  public static final int vm = 12;
  /**
   * Ids skip from 12 to 21 here, and later to 61 and 120, so they are not dense.
   */
  public static final int clickProxy = 21;
  public static final int controller = 22;
  public static final int fragment = 23;
  public static final int handler = 24;
  public static final int homeUiState = 25;
  public static final int imageUrl = 26;
  public static final int listener = 27;
  public static final int model = 28;
  public static final int pageState = 29;
  public static final int pageViewModel = 30;
  public static final int presenter = 31;
  public static final int proxy = 32;
  public static final int proxyClick = 33;
  public static final int self = 34;
  public static final int sportClickHandler = 35;
  public static final int tabIndex = 36;
  public static final int taskInfo = 37;
  public static final int titleBar = 38;
  /**
   * Declaration order is not id order: v is 43, above the 39 and 40 that follow.
   */
  public static final int v = 43;
  public static final int viewModel = 39;
  public static final int withdrawState = 40;
  public static final int dialogType = 61;
  public static final int doubleTime = 62;
  public static final int eventHandler = 63;
  public static final int showState = 64;
  public static final int withdrawType = 65;
  /**
   * 120 is the largest id among these 40 names.
   */
  public static final int clickListener = 120;
}
