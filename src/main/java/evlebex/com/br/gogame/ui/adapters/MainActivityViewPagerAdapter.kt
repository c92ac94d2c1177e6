/*
 * Supplies the five pages of a main-screen ViewPager from a list of fragments built when the
 * adapter is constructed. The page count is the list size, and getItem serves pages by index from
 * that list. getPageTitle calls getItem and picks a string resource by the returned fragment's
 * type. The companion constants name the positions and must match the list order.
 */
package evlebex.com.br.gogame.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.fragments.CurrentUserProfileFragment
import evlebex.com.br.gogame.ui.friends.fragments.FriendsFragment
import evlebex.com.br.gogame.ui.view.chat.ChatListFragment
import evlebex.com.br.gogame.ui.view.feed.MainFeedFragment
import evlebex.com.br.gogame.ui.view.notification.NotificationFragment

class MainActivityViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object{
        const val CHAT = 0
        const val NOTIFICATION = 1
        const val MAIN_FEED= 2
        const val USER_PROFILE=3
        const val FRIENDS=4
    }
    /**
     * Built eagerly in the order CHAT to FRIENDS, so each index equals its constant. The !! throws
     * if no current user id is set when the adapter is created.
     */
    private val fragments:MutableList<Fragment> = mutableListOf(
            ChatListFragment.newInstance(),
            NotificationFragment.newInstance(),
            MainFeedFragment.newInstance(),
            CurrentUserProfileFragment.newInstance(GoGameApp.getInstance().currentUserId!!),
            FriendsFragment()
    )

    override fun getItem(position: Int): Fragment {
        // Positions outside the list are rebuilt by matching the companion constants. A position
        // that matches none gives null, and the !! below throws.
        return if (position in fragments.indices) fragments[position] else {
            // Recreate the missing page and store it at its position
            val newFragment = when (position) {
                CHAT -> ChatListFragment.newInstance()
                NOTIFICATION -> NotificationFragment.newInstance()
                MAIN_FEED -> MainFeedFragment.newInstance()
                USER_PROFILE -> CurrentUserProfileFragment.newInstance(GoGameApp.getInstance().currentUserId!!)
                FRIENDS -> {
                        FriendsFragment()
                    }
                else -> null
            }!!
            fragments.add(position,newFragment)
            newFragment
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        val item=this.getItem(position)
        // requireContext throws if the fragment is not attached, so titles can only be asked for
        // pages whose fragments are added.
        val context:Context=item.requireContext()
        return when(item){
            is ChatListFragment->context.getString(R.string.chat_label)
            is NotificationFragment->context.getString(R.string.notifications_label)
            is MainFeedFragment->context.getString(R.string.feed_label)
            is CurrentUserProfileFragment->context.getString(R.string.profile_label)
            is FriendsFragment->context.getString(R.string.label_following_followers)
            else -> ""
        }
    }

}
