/*
 * Declares integer ids for data binding variables as public static constants, read by name at
 * compile time.
 */
package com.garrilix.b_walk_jxjb;

/**
 * Data binding variable ids.
 */
public class BrIdConstants {


    public static final int brKey1 = 1;
    public static final int brKey19 = 19;
    public static final int brKey15 = 15;
    public static final int brKey0 = 0;
    public static final int brKey10 = 10;
    public static final int brKey17 = 17;
    public static final int brKey6 = 6;
    public static final int brKey2 = 2;
    public static final int brKey3 = 3;
    /**
     * _all and brKey0 both hold 0, so a switch over these ids cannot use both as separate case
     * labels.
     */
    public static final int _all = 0;
    public static final int fragment = 23;
    public static final int listener = 27;
    public static final int presenter = 31;
    public static final int type = 11;
    public static final int viewModel = 39;
}
