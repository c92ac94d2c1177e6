/*
 * Forwards event operations to an EventsService and caches event groups as chat items in the local
 * Room chat table. Language, token and current user are read once in the constructor, so later
 * calls reuse those values. Each request builds a fresh HTTP client through serviceInstance.
 * getGroupCloud turns event responses into ChatItem rows and answers from the stored table rather
 * than from the response itself.
 */
package evlebex.com.br.gogame.api.repositories.old;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.format.DateFormat;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import evlebex.com.br.gogame.api.services.old.EventsService;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameRoomDatabase;
import evlebex.com.br.gogame.data.daos.ChatDao;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventsRepository {

    private ChatDao chatDao;
    /**
     * These are snapshots taken at construction, so a token refreshed in GoGameApp afterwards is
     * not seen by this instance.
     */
    private String language, token;
    private User currentUser;
    private Context context;

    public EventsRepository(Context context){
        this.context = context;
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
        currentUser = GoGameApp.getInstance().getCurrentUser();

        chatDao = GoGameRoomDatabase.getDatabase(context).chatDao();

    }

    /**
     * Sent without the language value, unlike the other calls here, and page comes before eventId
     * in the service call.
     */
    public Observable<GoGameResponse<User[]>> listPrendingUsers(String eventId, int page){
        return serviceInstance()
                .listPrendingUsers(token, page, eventId);
    }

    public Observable<Object> authorizeuser(String eventId, String userId){
        return serviceInstance()
                .authorizeuser(language, token, eventId, userId);
    }


    public Observable<GoGameResponse<Event[]>> listEvents(String id, String mode, int limit, int offset){
        return serviceInstance()
                .listEvents(language, token, offset, limit, mode, id);

    }

    /**
     * Filters by the id of the user captured at construction, and throws NullPointerException at
     * call time if that user was null.
     */
    public Observable<GoGameResponse<Event[]>> listEvents(String mode){
        return serviceInstance()
                .listEvents(language, token, mode, currentUser.getId());

    }

    /**
     * Concatenates the sources, so the local one is subscribed only after the cloud one completes,
     * and an error from the cloud source ends the stream before the local one runs. Each emitted
     * response is mapped separately on an io thread.
     */
    public Observable<List<ChatItem>> getGroupCloud(Observable<GoGameResponse<Event[]>> cloudSource, Observable<GoGameResponse<Event[]>> localSource){

        return Observable.concat(cloudSource, localSource)
                .subscribeOn(Schedulers.io())
                .map( result -> {
                    // For every response, every event becomes a ChatItem with only its id and name
                    // (the event title) filled.
                    List<ChatItem> groupItems = new ArrayList<>();

                    for (Event event: result.result){

                        try {
                            new SimpleDateFormat("yyyy-MM-dd h:m:s").parse(
                                    event.getUpdate_at());

                        } catch (Exception e) {

                            Log.e("DateTag", e.toString());
                        }



                        ChatItem item = new ChatItem();
                        item.setId(event.getId());
                        item.setName(event.getTitle());

                        groupItems.add(item);
                    }

                    // Writes the batch, then returns what getGroupChat reads from the table rather
                    // than groupItems, so the emission can hold rows beyond this response. A
                    // response with no events still leads to a read of the stored list.
                    chatDao.insertAll(groupItems);
                    return chatDao.getGroupChat();
                });

    }

    /**
     * Reads the same stored list without a network call, on a computation thread.
     */
    public Observable<List<ChatItem>> getGroupLocal(){
        return Observable.fromCallable( () -> chatDao.getGroupChat())
                .subscribeOn(Schedulers.computation());
    }

    public Observable<GoGameResponse<Event[]>> listEventsFromGame(String gameId, int limit, int offset){
        return serviceInstance()
                .listEventsFromGame(language, token, offset, limit, gameId);
    }

    public Observable<Object> createEvent(Map params){
        return serviceInstance().createEvent(language, token, params);
    }

    public Observable<Object> updateEvent(Map params, String eventId){
        return serviceInstance().updateEvent(language, token, eventId, params);
    }

    /**
     * Stamps the event with the device's current time. Hours, minutes and seconds are not
     * zero-padded, so 09:05:03 becomes 9:5:3.
     */
    public Observable<Void> updateEventDate(String chatId){

        String date = (String) DateFormat.format("yyyy-MM-dd H:m:s", Calendar.getInstance().getTime());
        return serviceInstance().updateEventDate(language, token, chatId, date);
    }

    public Observable<GoGameResponse<Event>> details(String eventId){
        return serviceInstance()
                .details(language, token, eventId);
    }

    public Observable<String> takeActionDelete(String id, String source){
        return serviceInstance()
                .takeActionDelete(language, token, source, id);
    }

    public Observable<Object> takeActionDeleteSync(String id, String source){
        return serviceInstance()
                .takeActionDeleteSync(language, token, source, id);
    }

    public Observable<Object> takeAction(String id, String source){
        return serviceInstance()
                .takeAction(language, token, source, id);
    }

    public Observable<Object> invite(Map params, String id){
        return serviceInstance()
                .invite(language, token, id, params);
    }

    /**
     * eventId is an int here, while the other event methods take it as a String.
     */
    public Observable<Object> ban(String userId, int eventId){
        return serviceInstance()
                .ban(language, token, eventId, userId);
    }


    /**
     * Builds a new OkHttpClient and Retrofit on every call, and in debuggable builds only logs full
     * request and response bodies, including the token.
     */
    private EventsService serviceInstance(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // The base URL is fixed here instead of coming from RetrofitBuilder as in the other
        // repositories. Responses are adapted to RxJava 2 and parsed with Gson.
        return new Retrofit
                .Builder()
                .baseUrl("https://service.example/index.php/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(EventsService.class);
    }


}
