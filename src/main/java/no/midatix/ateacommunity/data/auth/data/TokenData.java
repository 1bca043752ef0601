/*
 * Gson target for a token response. The JSON keys access_token and refresh_token map onto the two
 * fields, which are exposed read-only.
 */
package no.midatix.ateacommunity.data.auth.data;

import com.google.gson.annotations.SerializedName;

public class TokenData {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
