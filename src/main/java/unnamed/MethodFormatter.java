/*
 * Turns parts of a reflected method signature into text, in a short or full form fixed once by
 * fullName. Every method reads only that flag, so one instance can format any number of
 * signatures. formatParameters and formatExceptions append into the caller's buffer; the other
 * methods return strings for the caller to join.
 */
package unnamed;

import java.lang.reflect.Modifier;

/** 把签名的各部分写成文字；fullName 为 true 时带修饰符、返回类型、完整类名与 throws。 */
class MethodFormatter {
    final boolean fullName;

    MethodFormatter(boolean fullName) {
        this.fullName = fullName;
    }

    String formatModifiers(int modifiers) {
        // Returns empty in short form or when no modifier bits are set; otherwise the trailing
        // space lets the return type follow directly, e.g. "public static ".
        if (!fullName || modifiers == 0) {
            return "";
        }
        return Modifier.toString(modifiers) + " ";
    }

    String formatType(Class type) {
        // For a String array the full form gives java.lang.String[] and the short form gives
        // String[].
        return fullName ? type.getTypeName() : type.getSimpleName();
    }

    /**
     * className is used as given in full form; declaringClass is only read in short form.
     */
    String formatDeclaringClass(Class declaringClass, String className) {
        return fullName ? className : declaringClass.getSimpleName();
    }

    void formatParameters(StringBuffer buf, Class[] types) {
        buf.append('(');
        for (int i = 0; i < types.length; i++) {
            // The separator goes before every type but the first, so two types give "(int, long)"
            // and none give "()".
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(formatType(types[i]));
        }
        buf.append(')');
    }

    void formatExceptions(StringBuffer buf, Class[] types) {
        // The short form never shows throws, and an empty list appends nothing, not even the
        // keyword.
        if (!fullName || types.length == 0) {
            return;
        }
        buf.append(" throws ");
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(formatType(types[i]));
        }
    }
}
