package evlebex.com.br.gogame.ui.fragments

internal object CurrentUserProfileFragmentOnFollowersClickClosure : () -> Unit {
    override fun invoke() {
        // Clicking on followers does nothing
    }
}
