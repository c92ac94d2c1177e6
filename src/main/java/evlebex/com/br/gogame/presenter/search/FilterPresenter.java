/*
 * Loads the available consoles for the search filter. The interactor's request runs on the io
 * scheduler, and its result array is wrapped as a list and passed to FilterView on the main
 * thread. Failures are only logged, so the view is never told about them.
 */
package evlebex.com.br.gogame.presenter.search;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.interactor.games2.AvailableConsolesInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class FilterPresenter {

    private Context context;
    private AvailableConsolesInteractor interactor;
    private CompositeDisposable disposable = new CompositeDisposable();

    private FilterView view;

    public FilterPresenter(Context context, FilterView view) {
        this.context = context;
        this.view = view;
        this.interactor = new AvailableConsolesInteractor();

    }

    public void getConsoles() {
        // Arrays.asList returns a fixed-size list backed by the result array, so adding to or
        // removing from it throws.
        disposable.add(this.interactor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> view.showConsoles(Arrays.asList(apiResult.result)),
                        error -> {
                            Log.e("FilterPresenter", error.toString());
                        }));
    }

}
