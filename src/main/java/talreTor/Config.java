/*
 * Holds the server base URL and the relative endpoint paths; JsonRequest prepends the base URL,
 * and AppManApi fills the %s placeholders with String.format.
 */
package talreTor;

public class Config {
    public static String APPMAN_SERVER_URL = "https://analytics-server.example/";
    public static String APPMAN_GET_USER_TOKEN = "users/public/token";
    public static String APPMAN_REPORT_EVENT = "users/report/%s";
    public static String APPMAN_SET_PROPERTY = "users/set/%s";
    public static String APPMAN_OVERWRITE_PROPERTY = "users/overwrite/%s";
    public static String APPMAN_SET_REFERRER = "users/referrer/%s";
    public static String APPMAN_REPORT_PURCHASE = "users/purchase";
}
