/*
 * ViewModel that keeps a SignUpRepository privately and defines no members of its own.
 */
package evlebex.com.br.gogame.viewmodel

import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.SignUpRepository

class SignUpViewModel (
    private val signUpRepository: SignUpRepository
) : ViewModel()
