/*
 * Request body for a refresh-token grant. grant_type is always refresh_token, and only the refresh
 * token differs between instances.
 */
package no.midatix.ateacommunity.data.auth.data;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenBody {
    @SerializedName("grant_type")
    private String grantType = "refresh_token";
    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
