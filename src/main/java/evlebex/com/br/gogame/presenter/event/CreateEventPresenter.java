/*
 * Sends event create and update requests through their interactors and turns the outcome into view
 * calls, EventBus posts and, after a create, navigation to GroupDetailActivity. Both flows
 * subscribe on the io scheduler, observe on the main thread and stop the loading indicator before
 * anything else. When an update fails with HTTP 401 the token is renewed through GoGameApp and
 * view.postEventUpdate is called; a failed renewal logs the user out.
 */
package evlebex.com.br.gogame.presenter.event;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.events.CreateEventInteractor;
import evlebex.com.br.gogame.interactor.events.UpdateEventInteractor;
import evlebex.com.br.gogame.ui.view.group.GroupDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.MessageSender;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class CreateEventPresenter {
    private CreateEventView view;
    /**
     * Used for string resources and to start the detail activity after a create.
     */
    private Context context;
    private UpdateEventInteractor updateEventInteractor;
    private CreateEventInteractor createEventInteractor;
    private final String TAG = "CreateEventPresenter";

    private CompositeDisposable disposable = new CompositeDisposable();

    public CreateEventPresenter(Context context, CreateEventView view){
        this.context = context;
        this.view = view;
        updateEventInteractor = new UpdateEventInteractor(context);
        this.createEventInteractor = new CreateEventInteractor(context);
    }

    public void updateEvent(Map param, String id){
        disposable.add(this.updateEventInteractor.execute(param, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> {
                view.loading(false);
                view.startDialog();
                // Posts a fresh Event on the default EventBus so its subscribers are notified
                // after the update succeeds.
                EventBus.getDefault().post(new Event());
                System.out.println(o);
            }, e ->{
                Log.e(TAG, e.toString());
                view.loading(false);
                    // The catch below swallows anything thrown while classifying the failure, so
                    // it does not leave this callback.
                    try {
                        // Non-HTTP errors are reported as connectivity failures.
                        if (!(e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException)) {
                            GoGameApp.sendInternetError();
                            return;
                        }
                        HttpException erro = (HttpException) e;
                        // A 401 triggers renewToken; code 0 is treated as a connectivity failure,
                        // and any other code gets no further handling here.
                        if(erro.code() == 401){
                            renewToken();
                        } else if(erro.code() == 0){
                            GoGameApp.sendInternetError();
                        }
                    } catch (Exception ignored){

                    }
                }));

    }
    public void createEvent(Map params, Event event){
        disposable.add(this.createEventInteractor.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    view.loading(false);
                    Intent i = new Intent(context.getApplicationContext(), GroupDetailActivity.class);
                    EventBus.getDefault().post(AppPreference.FEED_UPDATE_CALL);
                    EventBus.getDefault().post(new MessageSender(context.getString(R.string.event_created_success_message)));
                    // An empty-string response finishes the view without navigation; any other
                    // body is parsed as JSON to read the new event's id.
                    if(o.equals("")){
                        view.finish();
                    } else {
                        try {
                            // Example: a body {"result":{"event_id":42}} sets id "42" on the
                            // passed Event, which is then shared and sent as an extra to the
                            // detail screen. A JSONException only prints the stack trace, skipping
                            // share and navigation.
                            JSONObject jsonObject = new JSONObject(o.toString());
                            JSONObject result = new JSONObject(jsonObject.get("result").toString());

                            event.setId(result.get("event_id").toString());

                            i.putExtra(AppPreference.EVENT, event);

                            view.facebookShare(event);

                            context.startActivity(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on both branches, after navigation has been started when there was one.
                    view.kill();
                }, e -> {
                    Log.e(TAG, e.toString());
                    view.loading(false);
                    try {
                        if (!(e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException)) {
                            GoGameApp.sendInternetError();
                            return;
                        }
                        HttpException erro = (HttpException) e;
                        if(erro.code() == 0){
                            GoGameApp.sendInternetError();
                        } else {
                            // Other HTTP failures show a toast built by GoGameApp.getResult from
                            // the exception message, and only when there is a message.
                            if(e.getMessage() != null)
                                GoGameApp.getInstance().showCustomToast(GoGameApp.getInstance().getResult(e.getMessage()));
                        }
                    } catch (Exception ignored){

                    }
                })
        );
    }

    private void renewToken(){
        // On success stores the renewed token and calls view.postEventUpdate; any failure logs the
        // user out with logout(true).
        this.disposable.add(GoGameApp.renewToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(goGameToken -> {
            GoGameApp.setToken(goGameToken.getResult());
            view.postEventUpdate();
        }, e -> {
            GoGameApp.getInstance().logout(true);
        }));
    }

}
