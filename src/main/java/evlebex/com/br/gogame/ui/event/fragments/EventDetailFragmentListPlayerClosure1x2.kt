/*
 * Zero-argument function whose invoke does nothing and returns Unit.
 */
package evlebex.com.br.gogame.ui.event.fragments

import kotlin.jvm.internal.Lambda

internal object EventDetailFragmentListPlayerClosure1x2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // nothing to do
    }
}
