package norrizo;

/**
 *
 * The modem settings, saved as modem.xml by the framework's LocalStorage.
 *
 */
public class Modem {

    /**
     * A new Modem is a BBox2 with the values that setTypeBBox sets, as its button is the one
     * selected at start.
     */
    private String modem = "BBOX2";
    /**
     * The framework's LocalStorage writes this bean with XMLEncoder, which leaves out each
     * property equal to its value in a new Modem; a changed default here also changes what older
     * saved files load as.
     */
    private String username = "admin";
    private String password = "BGCVDSL2";
    private String host = "192.168.1.1";

    /**
     *
     * @return Modemname (BBOX2, SAGEM, FRITZBOX)
     */
    public String getModem() {
        return modem;
    }

    /**
     * @param modem the modem to set
     */
    public void setModem(String modem) {
        this.modem = modem;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * @param host the host to set
     */
    public void setHost(String host) {
        this.host = host;
    }
}
