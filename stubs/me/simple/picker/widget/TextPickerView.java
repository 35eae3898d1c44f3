/*
 * Stand-in for the picker library's TextPickerView (not served by any registry): a scrolling
 * wheel of text items that reports the selected position. Own code, written from the project's calls.
 */
package me.simple.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends NumberPicker {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private List<String> mData = new ArrayList<>();

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<String> data) {
        mData = new ArrayList<>(data);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        setDisplayedValues(mData.isEmpty() ? null : mData.toArray(new String[0]));
    }

    /** Scrolls to the first item equal to value; an unknown value leaves the wheel where it is. */
    public void scrollToValue(String value) {
        int index = mData.indexOf(value);
        if (index >= 0) setValue(index);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onSelected(newVal));
    }
}
