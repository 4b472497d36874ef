/*
 * Login result record extending BaseModel: account identity and profile values, the host, port and
 * credentials for a TCP connection, a token, a topic id and verification-code strings. Each
 * accessor only reads or writes its own field, and nothing here validates, converts or links
 * values. For instance, serverIp and serverPort are stored separately and combined, if at all, by
 * callers. Primitive int fields default to 0 when never set, while sequence, being an Integer,
 * defaults to null.
 */
package cn.jalvirex.dalletra3g.model;

public class HttpLoginSuccess extends BaseModel {
    /**
     * pwdForUser, serverPwd, token and the code fields are held as plain Strings and returned
     * exactly as stored.
     */
    private String pwdForUser;
    private String lockTime;                    //冻结状态
    private String nickname;                    //账号昵称名称
    private String serverUsername;              //TCP连接帐号
    private int sex;                            //账号的性别
    private int serverPort;                     //TCP端口号
    private String serverPwd;                   //TCP连接密码
    private String serverIp;                    //服务器IP
    /**
     * Underscored names carry into the accessors, e.g. getBirth_year, so bean introspection
     * reports the property as birth_year and keeps the underscore; the same applies to file_type
     * and user_pic.
     */
    private String file_type;
    /**
     * The birth date is kept as three separate ints with no range check, so a value of 0 for year,
     * month or day cannot be told apart from a field that was never set.
     */
    private int birth_year;
    private int id;                             //用户记录中的主键id
    private String username;                    //账号
    private String user_pic;
    private int birth_month;
    private String token;
    private String topicId;
    private int birth_day;
    private Integer sequence;                    //流水号
    private String codeForPwd;                     //获取验证码

    /**
     * There is no increment method for this counter; callers read it and write the new value
     * through setCheckFailNum.
     */
    private int checkFailNum;                     //登陆失败次数

    /**
     * sequence is the only boxed numeric field, so getSequence can return null and must be checked
     * before unboxing.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getServerUsername() {
        return serverUsername;
    }

    public void setServerUsername(String serverUsername) {
        this.serverUsername = serverUsername;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPwdForUser() {
        return pwdForUser;
    }

    public void setPwdForUser(String pwdForUser) {
        this.pwdForUser = pwdForUser;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(int birth_year) {
        this.birth_year = birth_year;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getServerPwd() {
        return serverPwd;
    }

    public void setServerPwd(String serverPwd) {
        this.serverPwd = serverPwd;
    }

    public int getBirth_month() {
        return birth_month;
    }

    public void setBirth_month(int birth_month) {
        this.birth_month = birth_month;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(int birth_day) {
        this.birth_day = birth_day;
    }

    public String getCodeForPwd() {
        return codeForPwd;
    }

    public void setCodeForPwd(String codeForPwd) {
        this.codeForPwd = codeForPwd;
    }

    public int getCheckFailNum() {
        return checkFailNum;
    }

    public void setCheckFailNum(int checkFailNum) {
        this.checkFailNum = checkFailNum;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    /**
     * Although it is declared after the other accessors, this field behaves like the rest: it has
     * no initializer and stays null until set.
     */
    private String codeForDevice ;

    public String getCodeForDevice() {
        return codeForDevice;
    }

    public void setCodeForDevice(String codeForDevice) {
        this.codeForDevice = codeForDevice;
    }
}
