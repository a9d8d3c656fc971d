package app.callbacks

import com.pakdevslab.dataprovider.models.Program

// Program callback that does nothing.
class EmptyProgramCallback : (MenuFragment, Program) -> Unit {
    /**
     * Accepts any menu fragment and program and has no effect.
     */
    override fun invoke(fragment: MenuFragment, program: Program) {}
}
