/*
 * Builds one JSON request per analytics call and sends it without waiting for the reply.
 * getUserToken sends the app token and user id. On success it stores the returned token in the
 * static JsonRequest.token, which every other method checks first and which JsonRequest puts in
 * its Authorization header. Until that token is set, events, properties, referrer and purchases
 * are silently dropped, not queued.
 */
package talreTor;

import talreTor.request.JsonRequest;
import talreTor.request.model.EventValueModel;
import talreTor.request.model.GetUserTokenRequestModel;
import talreTor.request.model.ReportPurchaseRequestModel;
import talreTor.request.model.SetPropertyValueModel;
import talreTor.response.GetUserTokenResponse;
import talreTor.responseHandler.IErrorHandler;
import talreTor.responseHandler.ISuccessHandler;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AppManApi {
    void getUserToken(String appToken, String userId, final ISuccessHandler successHandler, final IErrorHandler errorHandler) {
        new JsonRequest<GetUserTokenResponse>(Config.APPMAN_GET_USER_TOKEN,
                new GetUserTokenRequestModel(appToken, userId))
                .sendRequest(new TypeToken<GetUserTokenResponse>() {}.getType(), new ISuccessHandler<GetUserTokenResponse>() {
                    @Override
                    public void handle(GetUserTokenResponse result) {
                        // The token is stored before the caller's handler runs, so analytics calls
                        // made inside that handler already pass the token check.
                        JsonRequest.token = result.token;
                        successHandler.handle(result);
                    }
                }, new IErrorHandler() {
                    @Override
                    public void handle(Object result) {
                        errorHandler.handle(result);
                    }
                });

    }

    void reportEvent(String eventName, Integer value) {
        if (JsonRequest.token != null) {
            // The event name fills the %s of the path, so "level_up" gives users/report/level_up;
            // unlike the referrer, it is not URL-encoded.
            new JsonRequest(String.format(Config.APPMAN_REPORT_EVENT, eventName),
                    new EventValueModel(value)).sendRequest();
        }
    }

    void setProperty(String propertyName, String value) {
        if (JsonRequest.token != null) {
            new JsonRequest(String.format(Config.APPMAN_SET_PROPERTY, propertyName),
                    new SetPropertyValueModel(value)).sendRequest();
        }
    }

    void overwriteProperty(String propertyName, String value) {
        if (JsonRequest.token != null) {
            new JsonRequest(String.format(Config.APPMAN_OVERWRITE_PROPERTY, propertyName),
                    new SetPropertyValueModel(value)).sendRequest();
        }
    }

    void setReferrer(String referrer) {
        if (JsonRequest.token != null) {
            try {
                // The referrer comes from outside, so it is sent as one encoded path segment.
                referrer = URLEncoder.encode(referrer, "UTF-8").replace("+", "%20").replace(".", "%2E");
            } catch (UnsupportedEncodingException e) {
                // Java platforms are required to support UTF-8, so this branch is not expected to
                // run.
                throw new IllegalStateException(e);
            }
            new JsonRequest(String.format(Config.APPMAN_SET_REFERRER, referrer)).sendRequest();
        }
    }

    void reportPurchase(int cents, ECurrency eCurrency) {
        if (JsonRequest.token != null) {
            new JsonRequest(Config.APPMAN_REPORT_PURCHASE,
                    new ReportPurchaseRequestModel(cents, eCurrency)).sendRequest();
        }
    }
}
