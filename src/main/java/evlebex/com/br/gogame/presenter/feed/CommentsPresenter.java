/*
 * Posts comments and loads pages of comments for a feed item. Each request runs on the I/O
 * scheduler and delivers its result to the view on the main thread. When either request fails with
 * a 401, the presenter renews the token and stores it in the application. It then asks the view to
 * repeat the action through postComment or getData, so the retry goes back through the view
 * instead of being replayed here. A failed renewal logs the user out.
 */
package evlebex.com.br.gogame.presenter.feed;

import android.content.Context;
import android.text.Editable;

import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.feed.ListCommentsInteractor;
import evlebex.com.br.gogame.interactor.feed.PostInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.HttpException;

public class CommentsPresenter {
    /**
     * Collects every subscription made here, including the ones for the token renewals.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private PostInteractor postInteractor;
    private Context context;
    private CommentsView view;
    private ListCommentsInteractor commentsInteractor;

    public CommentsPresenter(Context context, CommentsView view) {
        this.context = context;
        this.view = view;
        postInteractor = new PostInteractor();
        commentsInteractor = new ListCommentsInteractor();
    }

    public void post(Map aData, String feedId, Editable text) {
        disposable.add(postInteractor.execute(aData, feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goGameResponse -> {
                    // The view hears of the post only when the reply has a result with a comment
                    // date; any other reply is dropped with no view call.
                    if (goGameResponse != null && goGameResponse.getResult() != null && goGameResponse.getResult().getComment_datetime() != null) {
                        view.posting(goGameResponse);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Non-HTTP errors are reported as connectivity failures.
                    if (!(throwable instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException)) {
                        GoGameApp.sendInternetError();
                        return;
                    }
                    // Only a 401 starts a token renewal; any other status, or an exception thrown
                    // while reading it, ends the post here with no view call.
                    try {
                        if (((HttpException) throwable).code() == 401) {
                            renewToken(text);
                        }
                    } catch (Exception e2) {
                    }
                }));
    }

    public void listComments(String topic_id, int offset) {
        // The offset is handed over as interactor state, since execute takes only the topic id, so
        // it has to be set before execute is called.
        commentsInteractor.setOffset(offset);
        disposable.add(commentsInteractor.execute(topic_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goGameResponse -> {
                    // The result array goes to the view exactly as returned, with no null or empty
                    // check.
                    Comment[] comments = goGameResponse.getResult();
                    view.setupContent(comments);

                }, throwable -> {
                    // A 401 renews the token and then reloads the same topic and offset through
                    // the view; every other error, HTTP or not, ends in the empty catch.
                    try {
                        if (((HttpException) throwable).code() == 401) {
                            renewToken(topic_id, offset);
                        }
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Keeps the Editable so that, once the new token is stored, the view can resend the same text.
     */
    private void renewToken(Editable text) {
        disposable.add(GoGameApp.renewToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    GoGameApp.setToken(token.getResult());
                    view.postComment(text);
                }, throwable -> {
                    // A failed renewal logs out with true, and no retry is asked of the view.
                    GoGameApp.getInstance().logout(true);
                }));
    }

    private void renewToken(String topic_id, int offset) {
        disposable.add(GoGameApp.renewToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    GoGameApp.setToken(token.getResult());
                    view.getData(topic_id, offset);
                }, throwable -> {
                    GoGameApp.getInstance().logout(true);
                }));
    }
}
