package evlebex.com.br.gogame.ui.event.model

/**
 * Time left until an event, split into days, hours and minutes.
 */
data class TimeEventDTO(
    val day: Int?,
    val hours: Int?,
    val minutes: Int?
)
