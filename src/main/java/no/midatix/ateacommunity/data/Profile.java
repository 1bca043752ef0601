/*
 * Declares a user profile whose id can only be read, while each other text field, such as name or
 * email, has both a getter and a setter.
 */
package no.midatix.ateacommunity.data;

public interface Profile {

    String getId();

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    String getName();

    void setName(String name);

    String getEmail();

    void setEmail(String email);

    String getPosition();

    void setPosition(String position);

    String getCompany();

    void setCompany(String company);

    String getImageUrl();

    void setImageUrl(String imageUrl);
}
