package evlebex.com.br.gogame.ui.event.model

import evlebex.com.br.gogame.data.models.event.CountVO

/**
 * Event counters ("counts": allset, total) of listEvents; the same object as CountVO.
 */
typealias CountResponse = CountVO
