/*
 * Stores the given SharedPreferences privately and declares no other members.
 */
package evlebex.com.br.gogame.api.repositories

import android.content.SharedPreferences

class SignUpRepository(private val preference: SharedPreferences
)
