/*
 * Lazily builds two KeyValueStore instances, each under its own fixed store name, and returns that
 * same instance on every later call.
 */
package app.prefs;

public class SessionPrefs extends KeyValueStore {
    private static SessionPrefs session, preferences;

    /**
     * Private, so instances come only from the two static getters below.
     */
    private SessionPrefs(String name) {
        super(name);
    }

    public static SessionPrefs getSession() {
        if(session==null) session = new SessionPrefs("zssq_session");
        return session;
    }

    public static SessionPrefs getPreferences() {
        if(preferences==null) preferences = new SessionPrefs("com.android.sys.ctsytxs_preferences");
        return preferences;
    }

}
