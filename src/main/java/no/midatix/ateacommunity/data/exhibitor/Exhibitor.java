package no.midatix.ateacommunity.data.exhibitor;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * REST API Object
 * Represents an exhibitor
 */
@RealmClass
public class Exhibitor implements RealmModel {

    /**
     * Realm keeps id unique across exhibitors; storing a duplicate id fails unless saved with
     * copyToRealmOrUpdate.
     */
    @PrimaryKey
    public String id;
    public String name;
    public String description;
    /**
     * URL to an image that associates this exhibitor
     */
    public String imageUrl;
    /**
     * Homepage for the exhibitor
     */
    public String url;
    /**
     * Tags for searching
     */
    private String tagString;
}
