package nl.galtetro.connector;

/**
 * Accounts of the province: its Twitter name and the editors' mail address.
 */
public class AppConfig {

    public static AppConfig instance = new AppConfig();

    public String getTwitterName() {
        return "provincieutrecht";
    }

    /**
     * Where Upload sends the readers' messages and photos.
     */
    public String getEditorsEmail() {
        return "redactie@news-site.example";
    }
}
