package no.midatix.ateacommunity.data.about;

/**
 * Immutable model class for a section of About.
 */
public class AboutSection {

    public final String title;
    public final String text;

    /**
     * @param title Title of section
     * @param text text of section
     */
    public AboutSection(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
