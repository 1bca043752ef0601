/*
 * Request body for a password grant, sent by RemoteLoginDataSource.authToken. It carries
 * phone_number and password, with grant_type always set to password.
 */
package no.midatix.ateacommunity.data.auth.data;

import com.google.gson.annotations.SerializedName;

public class TokenBody {
    @SerializedName("grant_type")
    private String grantType = "password";
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("password")
    private String password;

    public TokenBody(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
    }
}
