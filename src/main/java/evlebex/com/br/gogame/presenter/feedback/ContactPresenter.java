/*
 * Sends a contact message while a 20-second countdown runs in an AsyncTask. sendMessage checks the
 * subject and message, starts the countdown and sends. The reply reports success or failure to the
 * view, and a failed send is also saved so a background service can deliver it later. If the
 * countdown runs out, closedSend shows a try-again alert. The shared isRequestCancelled flag, set
 * by stopAsync, silences every later view call from the reply, the countdown and the alert.
 */
package evlebex.com.br.gogame.presenter.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.FailedRequest;
import evlebex.com.br.gogame.interactor.server.SaveFailedRequestInteractor;
import evlebex.com.br.gogame.interactor.user2.ContactInteractor;
import evlebex.com.br.gogame.service.FailedRequestsService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ContactPresenter {

    private CompositeDisposable disposable = new CompositeDisposable();
    private Context context;
    private ContactView view;
    private ContactInteractor contactInteractor;
    /**
     * Set to false by each sendMessage and to true by stopAsync; every reply, failure and timeout
     * callback checks it before touching the view.
     */
    private boolean isRequestCancelled;
    private TimeOutAsync task;

    public ContactPresenter(Context context, ContactView view) {
        this.context = context;
        this.view = view;
        contactInteractor = new ContactInteractor();
    }

    public void sendMessage(String aSubject, String aMessage) {
        // A subject that is empty, only whitespace, or equal to one of three placeholder labels
        // counts as no subject chosen, and is rejected before any request or countdown starts.
        if (aSubject.isEmpty() || aSubject.trim().equals("") || aSubject.equals("Select the Subject") || aSubject.equals("TEMA") || aSubject.equals("Selecionar assunto")) {
            view.fail(context.getString(R.string.select_a_subject));
            return;
        }

        // Only a zero-length message is rejected; a message made only of spaces passes and is
        // sent.
        if (aMessage.isEmpty()) {
            view.fail(context.getString(R.string.nothing_send_empty_text));
            return;
        }

        // The flag is cleared before the countdown and the request start, so a stop from an
        // earlier send does not silence this one.
        isRequestCancelled = false;
        task = new TimeOutAsync();
        task.execute();

        sendEmail(aSubject, aMessage);
    }

    public void stopAsync() {
        isRequestCancelled = true;
        // Calls onCancelled directly, which only sets the task's own cancel flag; the background
        // loop sees it at its next half-second check.
        if (task != null && !task.isCancelled()) {
            task.onCancelled();
        }
    }

    /**
     * Counts down on a background thread, then lets onPostExecute call closedSend on the main
     * thread when the time runs out without a cancel.
     */
    private class TimeOutAsync extends AsyncTask<Void, Void, String> {

        private int count = 40;  //Contagem de 20 segundos por causa do sleep
        private boolean cancel = false;

        public TimeOutAsync() {
            super();
        }


        @Override
        protected String doInBackground(Void... params) {
            // Each pass checks cancel, then decrements and sleeps 500 ms; an interrupted sleep
            // only shortens that pass, and the count still runs down.
            while (count > 0) {
                if (cancel) //Quando for cancelado sai do loop do thread
                    return null;
                Log.i("Thread", "contagem " + count);

                count--;

                try {
                    Thread.sleep(500); // meio segundo
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The task is never cancelled through AsyncTask itself, so doInBackground returns
            // normally and onPostExecute still runs after a stop; this flag is what keeps the
            // alert from showing.
            if (!cancel)
                closedSend();

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel = true;

        }
    }

    private void sendEmail(String subject, String message) {
        Log.i("Thread", "sendEmail");
        HashMap<String, String> lContactMap = new HashMap<>();
        lContactMap.put("subject", subject);
        lContactMap.put("message", message);

        disposable.add(contactInteractor.sendEmail(lContactMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply that arrives after stopAsync is ignored.
                    if (isRequestCancelled) {
                        return;
                    }
                    view.success();
                }, throwable -> {
                    // The failed message is saved before the cancel check, so it is queued for
                    // retry even after stopAsync.
                    saveFailedRequest(subject, message);
                    if (isRequestCancelled) {
                        return;
                    }
                    view.fail(context.getString(R.string.error_not_send_message));
                }));
    }

    /**
     * Keeps a message that could not be sent; FailedRequestsService sends it when the connection
     * returns.
     */
    private void saveFailedRequest(String subject, String message) {
        FailedRequest request = new FailedRequest();
        request.subject = subject;
        request.text = message;
        // The service start is chained to a completed save, so the service is started only after
        // the request has been stored; a save error is only logged.
        disposable.add(new SaveFailedRequestInteractor(context).execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> context.startService(new Intent(context, FailedRequestsService.class)),
                        e -> Log.e("Thread", e.toString())));
    }

    /**
     * Same flow as sendEmail but calls askForHelp, and a failure here is not saved for a retry.
     */
    private void sendAskForHelp(String subject, String message) {
        Log.i("Thread", "sendAskForHelp");
        HashMap<String, String> lContactMap = new HashMap<>();
        lContactMap.put("subject", subject);
        lContactMap.put("message", message);


        disposable.add(contactInteractor.askForHelp(lContactMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isRequestCancelled) {
                        return;
                    }
                    view.success();
                }, throwable -> {
                    if (isRequestCancelled) {
                        return;
                    }
                    view.fail(context.getString(R.string.error_not_send_message));
                }));
    }

    /**
     * Timeout path: shows the try-again alert unless the send was stopped.
     */
    private void closedSend() {
        Log.i("Thread", "closedSend");
        if (isRequestCancelled) {
            return;
        }
        view.alert(context.getString(R.string.alert), context.getString(R.string.error_sending_try_again));
    }
}
