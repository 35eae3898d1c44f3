/*
 * Wraps a woven method body as an AspectJ around closure: the advice's proceed reaches run, which
 * passes the arguments to the subclass's invoke.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入代码的闭包：args 为原方法的参数（最后一个是连接点），invoke 执行原方法体；
 * linkClosureAndJoinPoint 返回交给切面的连接点，切面 proceed 时运行 invoke。
 */
public abstract class MethodInvoker extends AroundClosure {
    protected final Object[] args;

    public MethodInvoker(Object[] args) {
        super(args);
        // Also kept in a field so subclasses can read the original arguments.
        this.args = args;
    }

    public abstract Object invoke(Object[] args);

    @Override
    public Object run(Object[] args) {
        return invoke(args);
    }
}
