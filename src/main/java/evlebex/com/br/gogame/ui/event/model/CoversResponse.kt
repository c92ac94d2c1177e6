package evlebex.com.br.gogame.ui.event.model

import evlebex.com.br.gogame.ui.view.search.models.Covers

/**
 * Game cover ("covers": thumb) of listEvents; the same object as the search Covers.
 */
typealias CoversResponse = Covers
