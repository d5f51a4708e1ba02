package com.tortavel.cheersharesign;

import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.local_storage.AppState;
import com.tortavel.cheersharesign.local_storage.JsonSerializedPreference;
import com.tortavel.cheersharesign.local_storage.SealInfo;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.OpenCV;
import com.tortavel.cheersharesign.wxapi.Weixin;

import java.util.Date;

/**
 * Holds the app-wide state: the GraphQL client, the app state, the current user's info and the
 * Weixin service. AppState and each user's UserInfo are kept in separate SharedPreferences files,
 * because both save themselves under the same key "data".
 */
public class Application extends android.app.Application {
    private static final String APP_STATE_PREFERENCES = "app_state";
    private static final String USER_INFO_PREFERENCES = "user_info_";

    private static Application instance;

    private ApolloClient apolloClient;
    private AppState appState;
    private UserInfo userInfo;
    private Weixin weixinService;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        new OpenCV(this).onResume();

        SharedPreferences preferences = getSharedPreferences(APP_STATE_PREFERENCES, MODE_PRIVATE);
        appState = JsonSerializedPreference.load(preferences, AppState.class);
        if (appState == null) {
            appState = new AppState(preferences);
        }
        loadUserInfo();

        // Timestamp values travel as epoch milliseconds, a JSON number.
        apolloClient = ApolloClient.builder()
                .serverUrl(getString(R.string.server_url))
                .addCustomTypeAdapter(CustomType.TIMESTAMP, new CustomTypeAdapter<Date>() {
                    @Override
                    public Date decode(CustomTypeValue<?> value) {
                        return new Date(((Number) value.value).longValue());
                    }

                    @Override
                    public CustomTypeValue<?> encode(Date value) {
                        return new CustomTypeValue.GraphQLNumber(value.getTime());
                    }
                })
                .build();
    }

    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    public AppState getAppState() {
        return appState;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Loads the UserInfo of AppState's current user id (0 is the guest), each user from a file of
     * its own.
     */
    public void loadUserInfo() {
        SharedPreferences preferences = getSharedPreferences(
                USER_INFO_PREFERENCES + appState.getCurrentUserId(), MODE_PRIVATE);
        UserInfo info = JsonSerializedPreference.load(preferences, UserInfo.class);
        if (info == null) {
            info = new UserInfo(preferences);
        }
        userInfo = info;
    }

    public SealInfo getSealInfo() {
        return userInfo.getSealInfo();
    }

    public Weixin getWeixinService() {
        if (weixinService == null) {
            weixinService = new Weixin(this);
        }
        return weixinService;
    }
}
