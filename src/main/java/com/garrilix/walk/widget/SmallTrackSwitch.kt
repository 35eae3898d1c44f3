/*
 * Narrows a Switch to its minimum width. After the normal measure pass, reflection writes
 * switchMinWidth into the framework's private mSwitchWidth field and sets the measured width to
 * the same value, keeping the measured height. If the field can't be found or written, the
 * exception is printed and the normal measurement stays.
 */
package com.garrilix.walk.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val switchClazz: Class<out Any?>

        try {
            switchClazz = Class.forName(Switch::class.java.name)
            val switchWidth = switchClazz.getDeclaredField("mSwitchWidth")
            if (switchWidth != null) {
                switchWidth.isAccessible = true
                val minimum: Int = switchMinWidth
                switchWidth[this] = minimum
                setMeasuredDimension(minimum, measuredHeight)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
