/*
 * Extends StateListDrawable so that, besides registering a drawable for a state set, it remembers
 * the drawable given for each of six fixed state arrays and can return it. Each setter calls
 * addState with one static array, and the matching getter looks that same array up in the map.
 */
package com.hjq.shape.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class u8ae extends StateListDrawable {

    private final static int[] ዦ = new int[0];
    private final static int[] ธ = new int[]{android.R.attr.state_pressed};
    private final static int[] ϸ = new int[]{android.R.attr.state_checked};
    private final static int[] དྷ = new int[]{-android.R.attr.state_enabled};
    private final static int[] Ξ = new int[]{android.R.attr.state_focused};
    private final static int[] ᄞ = new int[]{android.R.attr.state_selected};

    // Drawables keyed by the exact state array they were registered with
    private final HashMap<int[], Drawable> ᒿ = new HashMap<>();

    /**
     * android.graphics.drawable.StateListDrawable#addState(int[], android.graphics.drawable.Drawable)
     */
    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        // A null drawable still reaches the parent but is not recorded. Arrays hash by identity,
        // so only the same array instance finds an entry; a repeat call with one array overwrites
        // the map entry, while the parent keeps every added state.
        super.addState(stateSet, drawable);
        if (null == drawable) {
            return;
        }
        ᒿ.put(stateSet, drawable);
    }

    public Drawable ʧ() {
        return ᒿ.get(ዦ);
    }

    public void Ξ(Drawable obj) {
        this.addState(དྷ, obj);
    }

    public void ϸ(Drawable obj) {
        this.addState(ϸ, obj);
    }

    public Drawable ࢮ() {
        return ᒿ.get(ϸ);
    }

    public void ࢽ(Drawable obj) {
        this.addState(ธ, obj);
    }

    public void ಗ(Drawable obj) {
        this.addState(ᄞ, obj);
    }

    public Drawable ธ() {
        return ᒿ.get(ᄞ);
    }

    /**
     * The empty set matches any state, and the parent uses the first matching entry in the order
     * added, so a drawable set here before the others shadows them.
     */
    public void དྷ(Drawable obj) {
        this.addState(ዦ, obj);
    }

    public void ᄞ(Drawable obj) {
        this.addState(Ξ, obj);
    }

    public Drawable ዦ() {
        return ᒿ.get(ธ);
    }

    public Drawable Ꭴ() {
        return ᒿ.get(དྷ);
    }

    public Drawable ᒿ() {
        return ᒿ.get(Ξ);
    }
}
