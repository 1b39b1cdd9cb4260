/*
 * Holds the integer ids that data-binding variables are keyed by. A binding's setVariable compares
 * its id argument against these; DialogLimitedTimeBindingImpl, for example, accepts only
 * clickHandler. The ids run from 0 without gaps, and each name maps to exactly one id.
 */
package com.brivalio.v.show;

public class BR {
  /**
   * 0 is the data-binding id for all properties: passing it to notifyPropertyChanged refreshes
   * every expression rather than one property's.
   */
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int ctrl = 4;
  public static final int errorDes = 5;
  public static final int errorDescription = 6;
  public static final int headUrl = 7;
  public static final int isTransparent = 8;
  public static final int item = 9;
  public static final int mBtnType = 10;
  public static final int mController = 11;
  public static final int mIsTransparent = 12;
  public static final int mSeeVideo = 13;
  public static final int mWatchVideo = 14;
  public static final int resource = 15;
  public static final int seeVideo = 16;
  public static final int sm = 17;
  public static final int vm = 18;
  public static final int clickActions = 19;
  public static final int clickHandler = 20;
  public static final int clickProxy = 21;
  public static final int dialog = 22;
  public static final int fragment = 23;
  public static final int handler = 24;
  public static final int listener = 25;
  public static final int redPocketState = 26;
  public static final int showRedPocket = 27;
  public static final int signDay = 28;
  public static final int state = 29;
  public static final int titleBarBgAlpha = 30;
  public static final int userImage = 31;
  public static final int viewModel = 32;
  public static final int vipClickHandler = 33;
}
