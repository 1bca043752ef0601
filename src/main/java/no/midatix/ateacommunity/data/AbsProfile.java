/*
 * Mutable holder for a person's profile data. It implements Profile with plain field getters and
 * setters. The constructor fills every field except company, which stays null until setCompany is
 * called.
 */
package no.midatix.ateacommunity.data;

/**
 * A person as the API sends it: the user's own profile, or the owner of a ticket.
 */
public class AbsProfile implements Profile {
    /**
     * All fields are plain references set as given, so any of them may be null if the caller
     * passes null.
     */
    private String id;
    private String name;
    private String email;
    private String phoneNumber;
    private String imageUrl;
    private String position;
    private String company;
    private String token;
    private boolean isInterested;

    /**
     * The avatar argument is stored as imageUrl. Company is not a constructor argument and starts
     * as null.
     */
    public AbsProfile(String id, String name, String email, String phoneNumber, String avatar, String position, String token, boolean isInterested) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.imageUrl = avatar;
        this.position = position;
        this.token = token;
        this.isInterested = isInterested;
    }

    /**
     * Id has no setter, so it stays fixed from construction.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
