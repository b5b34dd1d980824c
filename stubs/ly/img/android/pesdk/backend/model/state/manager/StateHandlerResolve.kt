/*
 * Stand-in for the editor host's settings delegate: the settings model of the property's type,
 * from the state handler of the operation.
 */
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.pesdk.backend.operator.rox.RoxGlOperation
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : Any> stateHandlerResolve() =
    ReadOnlyProperty<RoxGlOperation, T> { operation, _ -> operation.stateHandler.get(T::class.java) }
