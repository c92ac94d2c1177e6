/*
 * Empty abstract Fragment subclass that adds no behaviour of its own.
 */
package evlebex.com.br.gogame.ui.fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
