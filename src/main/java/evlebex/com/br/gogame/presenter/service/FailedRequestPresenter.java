/*
 * Resends stored failed requests as emails. It loads the stored list, sends each entry as its own
 * email request, and removes an entry by id only after its email completes. A failed send leaves
 * the entry stored for a later run. Each step runs on the io scheduler with results on the main
 * thread, and every subscription is added to one CompositeDisposable.
 */
package evlebex.com.br.gogame.presenter.service;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.data.models.FailedRequest;
import evlebex.com.br.gogame.interactor.server.GetFeiledRequestsInteractor;
import evlebex.com.br.gogame.interactor.server.RemoveFailedRequestsInteractor;
import evlebex.com.br.gogame.interactor.server.SendEmailInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FailedRequestPresenter {

    private final String TAG = "FailedRequest";

    private RemoveFailedRequestsInteractor removeRequestsInteractor;
    private SendEmailInteractor emailInteractor;
    private GetFeiledRequestsInteractor getRequestsInteractor;
    private CompositeDisposable disposable = new CompositeDisposable();

    public FailedRequestPresenter(Context context) {
        emailInteractor = new SendEmailInteractor();
        getRequestsInteractor = new GetFeiledRequestsInteractor(context);
        removeRequestsInteractor = new RemoveFailedRequestsInteractor(context);
    }

    public void failedRequest() {
        disposable.add(getRequestsInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    Log.d("SERVICE_FEEDBACK", list.toString());
                    // One email request is started per entry without waiting on the others, so
                    // they can finish in any order.
                    for(FailedRequest request : list) {
                        sendEmail(request);
                    }
                }, e -> {
                    Log.e(TAG, e.toString());
                }));
    }

    private void sendEmail(FailedRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("subject", request.subject);
        // An empty text is replaced by a fixed placeholder message, so the email body is never
        // blank.
        params.put("message", request.text.length() > 0 ? request.text : "Usuário enviou vazio");
        Log.d("SERVICE_FEEDBACK", "Sending " + request.subject + " to email");
        disposable.add(emailInteractor.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Removal is chained on the email's completion, so an entry is deleted only
                    // after its send completes.
                    removeRequest(request.id);
                }, e -> {
                    Log.e(TAG, e.toString());
                }));
    }

    private void removeRequest(int id) {
        Log.d("SERVICE_FEEDBACK", id + " removed");
        // Completion needs no further action; a failed removal is only logged, which leaves the
        // entry stored.
        disposable.add(removeRequestsInteractor.execute(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, e -> {
                    Log.e(TAG, e.toString());
                }));

    }

}
