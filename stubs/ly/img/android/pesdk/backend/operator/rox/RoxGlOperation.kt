/*
 * Stand-in for the editor host's base of the GL operations in its render chain. The host sets the
 * operation before this one, or the source texture for the first one.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested

abstract class RoxGlOperation {
    /** Set when the state handler registers the operation. */
    lateinit var stateHandler: StateHandler
    var previousOperation: RoxGlOperation? = null
    var sourceTexture: GlTexture? = null

    @Volatile
    private var dirty = true

    abstract val estimatedMemoryConsumptionFactor: Float

    abstract fun doOperation(requested: Requested): GlTexture?

    open fun flagAsDirty() {
        dirty = true
    }

    protected fun isDirty() = dirty

    protected fun removeDirtyFlag() {
        dirty = false
    }

    /** Renders the operation before this one for the request, or hands over the source texture at the head of the chain. */
    protected fun requestSourceAsTexture(request: Request): GlTexture {
        val previous = previousOperation ?: return sourceTexture!!
        return previous.doOperation(request)!!
    }
}
