/*
 * Exposes static entry points for user analytics, each forwarding to one shared AppManApi that is
 * created on first use. initUserAnalytics has to succeed first, because the event, property,
 * referrer and purchase calls are dropped until it has stored a user token.
 */
package talreTor;

import talreTor.responseHandler.IErrorHandler;
import talreTor.responseHandler.ISuccessHandler;

public class AppMan {
    private static AppManApi _appManApiInstance;
    private static AppManApi getAppManApiInstance() {
        if (_appManApiInstance == null) {
            _appManApiInstance = new AppManApi();
        }
        return _appManApiInstance;
    }

    public static void initUserAnalytics(String appToken, String userId, final ISuccessHandler successHandler,
                                         final IErrorHandler errHandler) {
        getAppManApiInstance().getUserToken(appToken, userId, successHandler, errHandler);
    }

    public static void reportEvent(String eventName, Integer value) {
        getAppManApiInstance().reportEvent(eventName, value);
    }

    public static void reportEvent(String eventName) {
        // The null value is passed on, so the event is still sent, just without a value.
        reportEvent(eventName, null);
    }

    public static void setProperty(String propertyName, String value) {
        getAppManApiInstance().setProperty(propertyName, value);
    }

    public static void setReferrer(String referrer) {
        getAppManApiInstance().setReferrer(referrer);
    }

    /**
     * With overwrite false this behaves exactly like the two-argument setProperty; only true
     * selects the overwrite endpoint.
     */
    public static void setProperty(String property, String value, boolean overwrite) {
        if (overwrite) {
            getAppManApiInstance().overwriteProperty(property, value);
        } else {
            getAppManApiInstance().setProperty(property, value);
        }
    }

    public static void reportPurchase(int cents, ECurrency eCurrency) {
        getAppManApiInstance().reportPurchase(cents, eCurrency);
    }
}
