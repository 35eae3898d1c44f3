/*
 * Stores the parts of a method signature and resolves Class objects on demand. Exception types are
 * loaded on first request through the declaring class's loader and then cached. resolveClass maps
 * two fixed indices to either the declaring class or the reflected return type. Subclasses supply
 * format, and toString passes it a MethodFormatter built with true.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 方法签名的基类（AspectJ 切点签名的形式）：修饰符、名称、声明类、参数与异常类型；toString 按 MethodFormatter 输出完整签名。
 * resolveClass 的序号与签名串的字段顺序一致：2 声明类，6 返回类型。
 */
abstract class ExecutableBase {
    private final int modifiers;
    private final String name;
    private final Class declaringClass;
    private final Class[] parameterTypes;
    private final String[] exceptionNames;
    /**
     * Not final, because getExceptionTypes fills it in when the constructor received null.
     */
    private Class[] exceptionTypes;

    ExecutableBase(int modifiers, String name, Class declaringClass, Class[] paramTypes, String[] exceptions,
            Class[] exsTypes) {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringClass = declaringClass;
        // Null parameter types become an empty array, so resolveClass then looks up a no-argument
        // method.
        this.parameterTypes = paramTypes == null ? new Class[0] : paramTypes;
        // May be null, in which case getExceptionTypes yields an empty array.
        this.exceptionNames = exceptions;
        this.exceptionTypes = exsTypes;
    }

    public int getModifiers() {
        return modifiers;
    }

    public String getMethodName() {
        return name;
    }

    public Class getDeclaringClass() {
        return declaringClass;
    }

    public String getClassName() {
        return declaringClass.getName();
    }

    /**
     * Returns the stored array itself, so a caller's change to it is visible here.
     */
    public Class[] getParameterTypes() {
        return parameterTypes;
    }

    /** 没有给出异常类型时按异常类名在声明类的类加载器中查找。 */
    public Class[] getExceptionTypes() {
        if (exceptionTypes == null) {
            int n = exceptionNames == null ? 0 : exceptionNames.length;
            Class[] types = new Class[n];
            for (int i = 0; i < n; i++) {
                try {
                    // initialize=false loads the class without running its static initialiser.
                    types[i] = Class.forName(exceptionNames[i], false, declaringClass.getClassLoader());
                } catch (ClassNotFoundException e) {
                    // A name that cannot be loaded is recorded as ClassNotFoundException.class, so
                    // the array still has one slot per name.
                    types[i] = ClassNotFoundException.class;
                }
            }
            // Cached so the lookup runs once per instance. Racing threads may each build the
            // array.
            exceptionTypes = types;
        }
        return exceptionTypes;
    }

    protected Class resolveClass(int index) {
        if (index == 2) {
            return declaringClass;
        }
        if (index == 6) {
            try {
                // getDeclaredMethod only finds methods declared on declaringClass itself, not
                // inherited ones.
                Method method = declaringClass.getDeclaredMethod(name, parameterTypes);
                return method.getReturnType();
            } catch (NoSuchMethodException e) {
                // A missing method yields ClassNotFoundException.class instead of an exception,
                // the same marker that getExceptionTypes uses.
                return ClassNotFoundException.class;
            }
        }
        // Any other index is rejected, so resolveClass(3), for example, throws.
        throw new IllegalArgumentException("no class at index " + index);
    }

    protected abstract String format(MethodFormatter fmt);

    @Override
    public String toString() {
        return format(new MethodFormatter(true));
    }
}
