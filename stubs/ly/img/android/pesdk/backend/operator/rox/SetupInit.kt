/*
 * Stand-in for the editor host's setup delegate: creates its value once, on first use.
 */
package ly.img.android.pesdk.backend.operator.rox

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SetupInit<T>(create: () -> T) : ReadOnlyProperty<Any?, T> {
    private val value = lazy(create)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value.value
}
