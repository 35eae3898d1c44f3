/*
 * Thin wrapper over AspectJ's runtime Factory. The instance methods delegate to one Factory built
 * from the file name and lexical class. The static makeJP overloads call Factory's static makeJP
 * directly. Each step uses the result of the one before: makeSJP takes a signature, and makeJP
 * takes a static part.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 织入代码建连接点用的工厂，交给 AspectJ 的 Factory 完成：makeMethodSig 建方法签名，makeSJP 建静态部分，
 * makeJP 建一次调用的连接点。
 */
public class JoinPointFactory {
    private final Factory factory;

    public JoinPointFactory(String filename, Class<?> lexicalClass) {
        factory = new Factory(filename, lexicalClass);
    }

    /**
     * Factory parses these strings into a MethodSignature.
     */
    public MethodSignature makeMethodSig(String modifiers, String methodName, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    /** 方法执行的静态部分（同 makeSJP("method-execution", ...)）。 */
    public JoinPoint.StaticPart makeMethodExecution(String kind, MethodSignature signature, int line) {
        // The kind is passed on unchanged, so the caller must supply "method-execution" itself.
        return factory.makeSJP(kind, signature, line);
    }

    /**
     * Overload for a single argument, which is passed as one object.
     */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    /**
     * Overload for several arguments; the array goes to Factory as it is.
     */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
        return Factory.makeJP(staticPart, thisObject, target, args);
    }
}
