package talreTor.response;

/**
 * The response to a user token request, holding the token string.
 */
public class GetUserTokenResponse {
    public String token;
}
