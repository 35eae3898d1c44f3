package unnamed;

/** 带返回类型的签名（MethodInfo 实现）。 */
interface TypeAnnotated {
    Class getReturnType();
}
