/*
 * Public abstract subclass of MethodInvoker that only hands the argument array to it.
 */
package unnamed;

/**
 * 织入代码的闭包，同 MethodInvoker。
 */
public abstract class InvokerBase extends MethodInvoker {
    public InvokerBase(Object[] args) {
        super(args);
    }
}
