/*
 * Shows the confirmation screen after a group is created. Its single button asks the host, through
 * the callback, to switch to the group list.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity.Companion.FRAGMENT_CURRENT

class GroupCreateSuccessFragment : Fragment() {

    companion object {
        /**
         * This factory is the only place that sets the callback. Because callback is lateinit, the
         * fragment must come from here before its button is clicked.
         */
        fun newInstance(callback: (FRAGMENT_CURRENT) -> Unit): GroupCreateSuccessFragment {
            val fragment = GroupCreateSuccessFragment()
            fragment.callback = callback

            return fragment
        }
    }


    private lateinit var callback: (FRAGMENT_CURRENT) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_created_group, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is attached once the view exists. view!! relies on onCreateView having
        // returned the inflated layout.
        view!!.findViewById<MaterialButton>(R.id.btnGroupList).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callback.invoke(FRAGMENT_CURRENT.LIST_GROUUPS)
            }
        })
    }
}
