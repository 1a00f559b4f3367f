package norrizo;

/**
 *
 * Data-Class
 *
 */
public class Data {

    /**
     * The rate values are kept as strings exactly as given to the setters. Nothing here parses or
     * checks them.
     */
    private String downLine;
    private String upLine;
    private String downPayload;
    private String upPayload;
    private String maxDown;
    private String maxUp;
    private String maxLine;
    /**
     * The three lengths are plain ints with no range check. getLengthAVG combines them.
     */
    private int lengthNear;
    private int lengthFar;
    private int length;
    private String profile;
    /**
     * The double and int fields default to 0 until they are set, so 0 cannot be told apart from
     * missing.
     */
    private double snrmargin;
    private double att;
    private double avgsnrmargin;
    private double avgsnr;
    private double training;
    private double downdelay;
    private double updelay;
    private int downbands;
    private int upbands;
    /**
     * The uptime and load strings are stored as given and may be null.
     */
    private String modemuptime;
    private String modemload;
    /**
     * The modem name is compared by isBbox, isSagem and isFritz. It is null until setModem is
     * called.
     */
    private String modem;

    /**
     * Every field starts at its default value: null for strings and 0 for numbers.
     */
    public Data() {
    }

    /**
     * @return the modemuptime
     */
    public String getModemuptime() {
        return modemuptime;
    }

    /**
     * @param uptime the uptime to set
     */
    public void setModemuptime(String uptime) {
        this.modemuptime = uptime;
    }

    /**
     * @return the modemload
     */
    public String getModemload() {
        return modemload;
    }

    /**
     * @param load the modemload to set
     */
    public void setModemload(String load) {
        this.modemload = load;
    }

    /**
     * @return the downbands
     */
    public int getDownbands() {
        return downbands;
    }

    /**
     * @param downbands the downbands to set
     */
    public void setDownbands(int downbands) {
        this.downbands = downbands;
    }

    /**
     * @return the downdelay
     */
    public double getDowndelay() {
        return downdelay;
    }

    /**
     * @param downdelay the downdelay to set
     */
    public void setDowndelay(double downdelay) {
        this.downdelay = downdelay;
    }

    /**
     * @return the training
     */
    public double getTraining() {
        return training;
    }

    /**
     * @param training the training to set
     */
    public void setTraining(double training) {
        this.training = training;
    }

    /**
     * @return the upbands
     */
    public int getUpbands() {
        return upbands;
    }

    /**
     * @param upbands the upbands to set
     */
    public void setUpbands(int upbands) {
        this.upbands = upbands;
    }

    /**
     * @return the updelay
     */
    public double getUpdelay() {
        return updelay;
    }

    /**
     * @param updelay the updelay to set
     */
    public void setUpdelay(double updelay) {
        this.updelay = updelay;
    }

    /**
     * @return the att
     */
    public double getAtt() {
        return att;
    }

    /**
     * @param att the att to set
     */
    public void setAtt(double att) {
        this.att = att;
    }

    /**
     * @return the avgsnr
     */
    public double getAvgsnr() {
        return avgsnr;
    }

    /**
     * @param avgsnr the avgsnr to set
     */
    public void setAvgsnr(double avgsnr) {
        this.avgsnr = avgsnr;
    }

    /**
     * @return the avgsnrmargin
     */
    public double getAvgsnrmargin() {
        return avgsnrmargin;
    }

    /**
     * @param avgsnrmargin the avgsnrmargin to set
     */
    public void setAvgsnrmargin(double avgsnrmargin) {
        this.avgsnrmargin = avgsnrmargin;
    }

    /**
     * @return the snrmargin
     */
    public double getSnrmargin() {
        return snrmargin;
    }

    /**
     * @param snrmargin the snrmargin to set
     */
    public void setSnrmargin(double snrmargin) {
        this.snrmargin = snrmargin;
    }

    /**
     * @return the profile
     */
    public String getProfile() {
        return profile;
    }

    /**
     * @param profile the profile to set
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * @return the maxDown
     */
    public String getMaxDown() {
        return maxDown;
    }

    /**
     * @param maxDown the maxDown to set
     */
    public void setMaxDown(String maxDown) {
        this.maxDown = maxDown;
    }

    /**
     * @return the maxUp
     */
    public String getMaxUp() {
        return maxUp;
    }

    /**
     * @param maxUp the maxUp to set
     */
    public void setMaxUp(String maxUp) {
        this.maxUp = maxUp;
    }

    /**
     * @return the length
     */
    public int getLength() {
        return length;
    }

    /**
     * Returns the string passed to setMaxLine, or null if it was never set.
     */
    public String getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(String maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * @param length the length to set
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * @return the lengthFar
     */
    public int getLengthFar() {
        return lengthFar;
    }

    /**
     * @param lengthFar the lengthFar to set
     */
    public void setLengthFar(int lengthFar) {
        this.lengthFar = lengthFar;
    }

    /**
     * @return the lengthNear
     */
    public int getLengthNear() {
        return lengthNear;
    }

    /**
     * @param lengthNear the lengthNear to set
     */
    public void setLengthNear(int lengthNear) {
        this.lengthNear = lengthNear;
    }

    /**
     * Returns the integer mean of length, lengthFar and lengthNear.
     */
    public int getLengthAVG() {
        // The int division truncates toward zero. For example, 300+310+290 gives 300, and 1+1+2
        // gives 1. Fields never set count as 0 and pull the average down.
        return (length + lengthFar + lengthNear) / 3;
    }

    /**
     * @return the downLine
     */
    public String getDownLine() {
        return downLine;
    }

    /**
     * @param downLine the downLine to set
     */
    public void setDownLine(String downLine) {
        this.downLine = downLine;
    }

    /**
     * @return the downPayload
     */
    public String getDownPayload() {
        return downPayload;
    }

    /**
     * @param downPayload the downPayload to set
     */
    public void setDownPayload(String downPayload) {
        this.downPayload = downPayload;
    }

    /**
     * @return the upLine
     */
    public String getUpLine() {
        return upLine;
    }

    /**
     * @param upLine the upLine to set
     */
    public void setUpLine(String upLine) {
        this.upLine = upLine;
    }

    /**
     * @return the upPayload
     */
    public String getUpPayload() {
        return upPayload;
    }

    /**
     * @param upPayload the upPayload to set
     */
    public void setUpPayload(String upPayload) {
        this.upPayload = upPayload;
    }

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
     * The modem must be set before calling this, because a null modem throws NullPointerException
     * here. The match ignores case, so "bbox2" also counts.
     */
    public boolean isBbox() {
        return modem.equalsIgnoreCase("BBOX2");
    }

    /**
     * The same precondition applies: a non-null modem is required, and case is ignored.
     */
    public boolean isSagem() {
        return modem.equalsIgnoreCase("SAGEM");
    }

    /**
     * The same precondition applies: a non-null modem is required, and case is ignored.
     */
    public boolean isFritz() {
        return modem.equalsIgnoreCase("FRITZBOX");
    }
}
