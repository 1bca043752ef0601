/*
 * Request body for the password-creation call, with Gson writing the one phone number field under
 * the JSON key phone_number.
 */
package no.midatix.ateacommunity.data.auth.data;

import com.google.gson.annotations.SerializedName;

public class PasswordBody {
    @SerializedName("phone_number")
    private String phoneNumber;

    public PasswordBody(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
