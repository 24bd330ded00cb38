/*
 * Holds the token request body; Gson sends userId under the JSON key externalId.
 */
package talreTor.request.model;

public class GetUserTokenRequestModel {
    public String appToken;
    public String externalId;

    public GetUserTokenRequestModel(String appToken, String userId) {
        this.appToken = appToken;
        this.externalId = userId;
    }
}
