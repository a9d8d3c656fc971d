package details

/**
 * Kind 0 returns the owner's parent fragment; any other kind sets the shared volume to 100 and returns
 * Unit.
 */
class DetailsFunction0(private val owner: DetailsFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = owner
                return fragment.requireParentFragment()
            }
            else -> {
                val viewModel = owner.sharedViewModel
                viewModel.volume.value = 100f
                return Unit
            }
        }
    }
}
