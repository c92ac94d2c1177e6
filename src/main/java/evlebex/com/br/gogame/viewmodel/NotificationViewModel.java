/*
 * Fetches new notifications for the current user over HTTP and publishes them to observers through
 * LiveData. getData builds a Wasp client and queues the request through the app's request manager,
 * passing the language, token and last-notification marker. Only a non-empty result array is
 * posted. A 401 error renews the token, stores it and calls getData again, or logs out if renewal
 * fails.
 */
package evlebex.com.br.gogame.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Notification;
import evlebex.com.br.gogame.di.GoGameApp;

public class NotificationViewModel extends ViewModel {

    /**
     * Observers get a value only when the server returns at least one notification; postValue lets
     * the value be set from any thread.
     */
    public MutableLiveData<GoGameResponse<Notification []>> data = new MutableLiveData<>();

    public void getData() {

        GoGameAPI.UserOperations userOp = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.UserOperations.class);

        GoGameApp.getInstance().getRequestManager().addRequest(userOp.getNewNotification(GoGameApp.getLanguage(), GoGameApp.getToken(), GoGameApp.getInstance().getLastNotification(), new Callback<GoGameResponse<Notification[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<Notification[]> responseData) {
                // A null or empty result leaves data unchanged, so observers see no update.
                if (responseData.getResult() != null && responseData.getResult().length > 0) {
                    NotificationViewModel.this.data.postValue(responseData);
                }
            }
            @Override
            public void onError(WaspError error) {

                System.out.println(error.getErrorMessage());
                if(error.getResponse().getStatusCode() == 401) {
                    // Token expired: renew it and retry, or log out if renewal fails
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken responseData) {
                            GoGameApp.setToken(responseData.getResult());
                            // Repeats the whole request with a freshly built client, now sending
                            // the token just stored.
                            getData();
                        }
                        @Override
                        public void onError(WaspError error) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }else if(error.getResponse().getStatusCode() == 0){
                    // A status of 0 is treated as a connectivity failure; any other error code is
                    // only printed.
                    GoGameApp.sendInternetError();
                }
            }
        }));
    }
}
