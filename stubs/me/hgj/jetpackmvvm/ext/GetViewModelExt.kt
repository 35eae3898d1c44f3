// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the view-model class named by the first
// type argument of a screen's generic base class.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments[0]
            if (arg is Class<*>) return arg as VM
            if (arg is ParameterizedType) return arg.rawType as VM
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${obj.javaClass.name} names no view model type")
}
