package request

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Finds the view model class a screen names as the first type argument of its generic base class
 * (BaseVmActivity<VM>, BaseVmFragment<VM>), walking up from the screen's own class.
 */
object ViewModelClassResolver {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> resolveVmClass(owner: Any): Class<VM> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val arg = superType.actualTypeArguments.firstOrNull()
                if (arg is Class<*> && ViewModel::class.java.isAssignableFrom(arg)) {
                    return arg as Class<VM>
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no view model type argument on " + owner.javaClass.name)
    }
}

/** The same lookup under the name fragments call it by. */
object ViewModelClasses {
    @JvmStatic
    fun <VM : ViewModel> of(owner: Any): Class<VM> = ViewModelClassResolver.resolveVmClass(owner)
}
