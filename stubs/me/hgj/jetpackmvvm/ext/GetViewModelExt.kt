// Stand-in for JetpackMvvm's GetViewModelExt: finds a base class's type argument by reflection.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument, on [start] or a superclass, that is a subtype of [bound]. */
@Suppress("UNCHECKED_CAST")
fun <T> typeArgument(start: Class<*>, bound: Class<T>): Class<T> {
    var c: Class<*>? = start
    // This walks up the superclasses and checks the bound, whereas JetpackMvvm's getVmClazz just
    // takes the direct superclass's first type argument.
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { t ->
            val raw = t as? Class<*> ?: (t as? ParameterizedType)?.rawType as? Class<*>
            if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<T>
        }
        c = c.superclass
    }
    error("${start.name} has no ${bound.simpleName} type argument")
}

/** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
fun <B> inflateBinding(cls: Class<B>, inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?): B =
    cls.getMethod("inflate", android.view.LayoutInflater::class.java, android.view.ViewGroup::class.java,
        Boolean::class.javaPrimitiveType).invoke(null, inflater, parent, false) as B
