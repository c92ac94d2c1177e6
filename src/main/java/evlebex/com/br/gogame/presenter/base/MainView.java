/*
 * Callbacks the main screen implements; MainPresenter calls configBadge with the three counts and
 * showAlertPoll with the first poll.
 */
package evlebex.com.br.gogame.presenter.base;

import evlebex.com.br.gogame.data.models.Poll;

public interface MainView {
    void configBadge(int messages,
                     int friends,
                     int notifications);

    void redirectLink(String link);

    void pollDisable(Poll poll);

    void showAlertPoll(Poll poll);
}
