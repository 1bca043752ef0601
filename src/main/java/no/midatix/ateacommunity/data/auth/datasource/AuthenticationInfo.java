/*
 * Holds the access and refresh token pair that AuthenticationManager keeps as JSON.
 */
package no.midatix.ateacommunity.data.auth.datasource;

public class AuthenticationInfo {
    private String accessToken;
    private String refreshToken;

    /**
     * The refresh token comes first, then the access token, in the same order as
     * AuthenticationManager.saveCredentials.
     */
    public void setToken(String refreshToken, String accessToken) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    /**
     * True only when both tokens are non-null and non-empty. An instance with no tokens set gives
     * false.
     */
    public boolean hasCredentials() {
        return refreshToken != null && !refreshToken.equals("") && accessToken != null && !accessToken.equals("");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
