/*
 * Wraps a libGDX HTTP request to the analytics server. The constructor fixes the URL, method,
 * headers and JSON body, and sendRequest hands the request to Gdx.net and routes the answer to
 * optional handlers. The static token, set after the token call succeeds, is copied into the
 * Authorization header of each later request when that request is constructed. Only status 200
 * responses are parsed with Gson into the type the caller supplies; every other outcome goes to
 * the error handler.
 */
package talreTor.request;

import talreTor.Config;
import talreTor.responseHandler.IErrorHandler;
import talreTor.responseHandler.ISuccessHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonRequest<T> {
    private static final String TAG = "talreTor.JsonRequest";
    enum HttpMethod {
        GET, POST
    }

    private Net.HttpRequest _httpRequest;

    /**
     * Shared by all requests and read in the constructor, so a request keeps the token value it
     * saw when it was built.
     */
    public static String token;

    private JsonRequest(String url, HttpMethod httpMethod, Object request) {
        _httpRequest = new Net.HttpRequest(httpMethod.name());
        // url is a relative path from Config, such as users/purchase, appended directly to the
        // base URL.
        _httpRequest.setUrl(Config.APPMAN_SERVER_URL + url);
        _httpRequest.setTimeOut(5000);
        _httpRequest.setHeader("Content-Type", "application/json");

        // the token request is the only one sent without authorization
        if (!url.equals(Config.APPMAN_GET_USER_TOKEN)) {
            _httpRequest.setHeader("Authorization", token);
        }

        // GET requests carry no body; only POST serializes the request object.
        if (httpMethod == HttpMethod.POST) {
            _httpRequest.setContent(getJsonRequest(request));
        }
    }

    public JsonRequest(String url, Object request) {
        this(url, HttpMethod.POST, request);
    }

    public JsonRequest(String url) {
        this(url, HttpMethod.GET, null);
    }

    public void sendRequest(final Type responseType, final ISuccessHandler<T> successHandler, final IErrorHandler errorHandler) {
        Gdx.net.sendHttpRequest(_httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String result = httpResponse.getResultAsString();

                if (httpResponse.getStatus() != null) {
                    // the token response body carries the user token, so it is not logged
                    boolean isTokenResponse = _httpRequest.getUrl()
                            .equals(Config.APPMAN_SERVER_URL + Config.APPMAN_GET_USER_TOKEN);
                    Gdx.app.log(TAG, "URL: " + _httpRequest.getUrl() + "(" + httpResponse.getStatus().getStatusCode() +
                            "):\nGot JSON: " + (isTokenResponse ? "<hidden>" : result));


                    if (httpResponse.getStatus().getStatusCode() == 200) {
                        // Parsing happens only when a success handler exists, so the no-argument
                        // sendRequest never uses its null responseType; a null body gives a null
                        // result instead of a parse.
                        if (successHandler != null) {
                            T responseObject = result != null ? new Gson().<T>fromJson(result, responseType) : null;
                            successHandler.handle(responseObject);
                        }
                    } else {
                        if (errorHandler != null) {
                            // The error handler receives different types: the response body String
                            // here, Boolean false when there is no status or the request is
                            // cancelled, and the Throwable on failure.
                            errorHandler.handle(result);
                        }
                    }
                } else {
                    if (errorHandler != null) {
                        errorHandler.handle(false);
                    }
                }
            }

            @Override
            public void failed(Throwable t) {
                if (errorHandler != null) {
                    errorHandler.handle(t);
                }
            }

            @Override
            public void cancelled() {
                if (errorHandler != null) {
                    errorHandler.handle(false);
                }
            }
        });
    }

    /**
     * Sends without handlers, so the response is only logged.
     */
    public void sendRequest() {
        sendRequest(null, null, null);
    }


    private String getJsonRequest(Object requestObject) {
        String strResult = "";

        JsonParser parser = new JsonParser();
        if (requestObject != null) {
            try {
                // serializeNulls writes null fields as explicit JSON nulls instead of omitting
                // them.
                Gson gson = new GsonBuilder().serializeNulls().create();

                // Re-parsing and calling toString yields compact JSON. A top-level value that is
                // neither an array nor an object makes getAsJsonObject throw, and the catch then
                // leaves the body as an empty string.
                JsonElement result = parser.parse(gson.toJson(requestObject));

                if (result.isJsonArray()) {
                    strResult = result.getAsJsonArray().toString();
                } else {
                    strResult = result.getAsJsonObject().toString();
                }
            } catch (Exception ex) {
                Gdx.app.log(TAG, "getJsonRequest error: " + ex.getMessage());
            }
        }

        return strResult;
    }
}
