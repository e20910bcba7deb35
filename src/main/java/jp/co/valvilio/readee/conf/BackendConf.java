package jp.co.valvilio.readee.conf;

/**
 * Where the app's backend hosts are. Each backend address in the code stays written as its real
 * literal and goes through url(). When the system property readee.backend.url holds a base such
 * as "http://127.0.0.1:8080/" (ending in "/"), the literal's scheme and host are replaced by it,
 * so "https://api.bookshelf.example/v2/search" becomes "http://127.0.0.1:8080/v2/search"; unset,
 * the literal is used as it is.
 */
public class BackendConf {
    public static final String PROPERTY = "readee.backend.url";

    public static String url(String literal) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return literal;
        }
        int path = literal.indexOf('/', literal.indexOf("//") + 2);
        return base + literal.substring(path + 1);
    }
}
