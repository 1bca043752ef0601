package no.midatix.ateacommunity.data.about;

/**
 * Immutable model class for the About content.
 */
public class About {

    public final String title;
    public final String imageUrl;
    public final AboutSection[] sections;

    /**
     * @param title title for the About
     * @param imageUrl cover image url
     * @param sections sections of About
     */
    public About(
            String title, String imageUrl,
            AboutSection[] sections) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.sections = sections;
    }
}
