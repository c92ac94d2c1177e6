/*
 * Runs the main screen's background requests: badge counts, user updates, the poll list and
 * disabling a poll. Each request subscribes on the io scheduler and delivers its result on the
 * main thread, either to the view or to a snackbar. All subscriptions share one
 * CompositeDisposable that clear() cancels. Failures are only logged, or ignored in the case of
 * updateUser, so none of them reaches the view.
 */
package evlebex.com.br.gogame.presenter.base;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.notifications.CountNewInteractor;
import evlebex.com.br.gogame.interactor.user2.UpdateUserInteractor;
import evlebex.com.br.gogame.interactor.user2.UserPollsInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainPresenter {

    private MainView view;
    private CompositeDisposable disposable;
    private CountNewInteractor countNewInteractor;
    private UpdateUserInteractor updateUserInteractor;
    private UserPollsInteractor userPollsInteractor;

    /**
     * The count interactor needs no Context, while the user and poll interactors each build their
     * own repository from it.
     */
    public MainPresenter(MainView view, Context context){
        this.disposable = new CompositeDisposable();
        this.view = view;
        countNewInteractor = new CountNewInteractor();
        updateUserInteractor = new UpdateUserInteractor(context);
        userPollsInteractor = new UserPollsInteractor(context);
    }

    public void clear() {
        disposable.clear();
    }

    /**
     * Fetches badge counts and passes them to the view as messages, friends and notifications, in
     * that order.
     */
    public void countNew(){
        disposable.add(
                countNewInteractor.execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    int message, friends, notification;
                                    try{
                                        System.out.println("BADGE SETUP " + response.toString());
                                        // Relies on the response's toString giving JSON text whose
                                        // "result" is an array; for example, a result of
                                        // ["3","0","12"] ends up as configBadge(3, 0, 12).
                                        JSONObject jsonObject = new JSONObject(response.toString());
                                        String resultJson = jsonObject.get("result").toString();
                                        Gson gson = new Gson();
                                        // Parsing the array as String[] and then calling
                                        // Integer.parseInt means each entry must be an integer in
                                        // text form.
                                        String [] resultArray = gson.fromJson(resultJson, String[].class);
                                        // A result with fewer than three entries, a missing
                                        // "result" key or a non-numeric entry throws here, and the
                                        // catch below leaves the badges unchanged.
                                        message = Integer.parseInt(resultArray[0]);
                                        friends = Integer.parseInt(resultArray[1]);
                                        notification = Integer.parseInt(resultArray[2]);
                                        view.configBadge(message, friends, notification);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                },
                                error -> {
                                    Log.e("MainPresenter", error.toString());
                                }
                        )
        );
    }

    /**
     * The server's response is ignored except for a debug log, and errors are dropped without any
     * logging.
     */
    public void updateUser(User user){
        disposable.add(
                updateUserInteractor.execute(user).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object -> {
                                    Log.d("GOGAME", "user location was updated");
                                },
                                throwable -> {
                                }));
    }

    /**
     * Only the first poll is shown, and an empty list shows nothing.
     */
    public void userPolls(String userId) {
        disposable.add(
                userPollsInteractor.listPoll(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // getResult() must be non-null, and a null first element is
                                    // skipped just like an empty list.
                                    if (!response.getResult().isEmpty() && response.getResult().get(0) != null) {
                                        view.showAlertPoll(response.getResult().get(0));
                                    }
                                },
                                error -> {
                                    Log.e("PollTag", String.valueOf(error.getMessage()));
                                }
                        )
        );
    }

    /**
     * The current user's id is read when the call is made, and the show value travels as a single
     * "show" entry. Success logs and shows a snackbar confirming that the poll was deactivated,
     * while errors are only logged.
     */
    public void pollDisable(int pollId, int show) {
        Log.i("TagPoll", "pollDisable");
        Map<String, Integer> params = new HashMap<>();
        params.put("show", show);

        disposable.add(
                userPollsInteractor.pollDisable(GoGameApp.getInstance().getCurrentUserId(), pollId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    Log.i("TagPoll", "Enquete inativada com sucesso");
                                    GoGameApp.getInstance().showSnack("Enquete inativada com sucesso");
                                },
                                error -> {
                                    Log.e("TagPoll", String.valueOf(error.getMessage()));
                                }
                        )

        );

    }
}
