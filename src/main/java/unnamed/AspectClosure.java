/*
 * Base for woven around-advice closures; the constructor hands the captured argument array to
 * AspectJ's AroundClosure.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入代码的闭包：state 为原方法的参数（最后一个是连接点），run 执行原方法体。
 */
public abstract class AspectClosure extends AroundClosure {
    public AspectClosure(Object[] state) {
        super(state);
    }
}
