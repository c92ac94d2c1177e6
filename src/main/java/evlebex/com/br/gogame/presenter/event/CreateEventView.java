package evlebex.com.br.gogame.presenter.event;

import evlebex.com.br.gogame.data.models.Event;

/**
 * Screen callbacks CreateEventPresenter calls on the main thread for loading, results and
 * navigation.
 */
public interface CreateEventView {
    void loading(boolean is);
    void postEventUpdate();
    void finish();
    void facebookShare(Event event);
    void kill();
    void startDialog();
}
