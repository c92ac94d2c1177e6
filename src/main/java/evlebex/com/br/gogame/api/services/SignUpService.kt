/*
 * Declares an interface with no members, so it defines no endpoints.
 */
package evlebex.com.br.gogame.api.services

interface SignUpService {
}
