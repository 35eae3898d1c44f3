/*
 * Describes a method: its modifiers, name, declaring class, parameter and exception types, and a
 * return type that can be resolved lazily. format builds the method's text through a
 * MethodFormatter.
 */
package unnamed;

class MethodInfo extends ExecutableBase implements TypeAnnotated
{
    Class returnType;

    MethodInfo(int modifiers, String name, Class declaringClass, Class[] paramTypes, String[] exceptions,
            Class[] exsTypes, Class returnType)
    {
        super(modifiers, name, declaringClass, paramTypes, exceptions, exsTypes);
        this.returnType = returnType;
    }

    @Override
    protected String format(MethodFormatter fmt)
    {

        StringBuffer result = new StringBuffer();

        result.append(fmt.formatModifiers(getModifiers()));
        // The return type and its trailing space appear only in full-name mode, so the short form
        // starts at the declaring class.
        if (fmt.fullName)
            result.append(fmt.formatType(getReturnType()));
        if (fmt.fullName)
            result.append(" ");
        result.append(fmt.formatDeclaringClass(getDeclaringClass(), getClassName()));
        result.append(".");
        result.append(getMethodName());
        fmt.formatParameters(result, getParameterTypes());
        fmt.formatExceptions(result, getExceptionTypes());

        return result.toString();
    }

    public Class getReturnType()
    {
        // Resolved on first request through resolveClass(6) and then cached in the field.
        if (returnType == null)
            returnType = resolveClass(6);
        return returnType;
    }

}
