/*
 * Mutable holder for one user account: registration inputs, profile fields, credentials used
 * toward devices, a token, a sequence number, a MAC string and an attached CmdJson. Only the
 * seven-argument constructor has logic. It stores the registration inputs and derives
 * usernameType, and sometimes the username, from which of email and mobile is empty. Every other
 * field starts at its Java default and is filled and read through plain accessors, so setting one
 * field never updates another.
 */
package cn.dalletra.lettinsdk.DalletraModel;

public class DalletraUser {
    //用户ID
    private int userID;
    //用户注册时输入的用户名等
    private String username;
    //用户手机号
    private String userMobile;
    //用户邮箱
    private String userEmail;
    //用户密码
    private String userPassword;
    //用户昵称
    private String nickname;
    //用户服务器端的用户名
    private String serverUsername;

    //用户注册的程序的操作系统类型
    private int ostype;
    //用户注册的程序版本
    private String appVersion;
    //活动码
    private String activityCode;
    //注册用户的用户名类型，1为手机，2为邮箱
    private int usernameType;
    //用户的头像路径
    private String userHeadImgPath;
    //用户性别
    private int userGender;
    //用户出生日期
    private String userBrithDay;
    private String userBeatID;

    //用户密码，用于操作设备
    private String pwdForUser;

    //设备密码
    private String pwdForDevice;

    private String uuidMd;

    private String signUsernameForUser;

    private String signUsernameForDevice;

    //令牌
    private String token;

    //语言种类
    private String language_type;

    /**
     * Plain value owned by callers; nothing in this class increments or checks it, and it starts
     * at 0.
     */
    private int sequence;

    private String mac;

    /**
     * Held by reference: the getter returns the same CmdJson instance that was set, or null if
     * none was.
     */
    private CmdJson cmdJson;

    /**
     * Leaves every field at its Java default, so all strings are null and usernameType is 0, which
     * is neither of the two documented types.
     */
    public DalletraUser(){

    }

    /**
     * userEmail is always dereferenced, userMobile only when the email is non-empty, and username
     * only inside a matching branch, so a null in any of those places throws NullPointerException.
     * If both email and mobile are non-empty, neither branch runs, usernameType stays 0 and the
     * given username is kept. If both are empty, the first branch wins: the type becomes 1 and an
     * empty username is replaced by the empty mobile. Example: username "", email "", mobile "123"
     * gives usernameType 1 and username "123".
     */
    public DalletraUser(String username,String userEmail, String userMobile,
                      String userPassword, int ostype, String appVersion,
                      String activityCode)
    {
        this.username = username;
        this.userEmail = userEmail;
        this.userMobile = userMobile;
        this.userPassword = userPassword;
        this.ostype = ostype;
        this.appVersion = appVersion;
        this.activityCode = activityCode;
        // 没有邮箱时按手机注册，没有手机时按邮箱注册，用户名为空则取对应的值
        if (userEmail.isEmpty())
        {
            this.usernameType = 1;
            if (username.isEmpty())
            {
                this.username = userMobile;
            }
        }
        else if (userMobile.isEmpty())
        {
            // Reached only with a non-empty email and an empty mobile; for example email "x" with
            // username "" sets type 2 and username "x".
            this.usernameType = 2;
            if (username.isEmpty())
            {
                this.username = userEmail;
            }
        }

    }

    public CmdJson getCmdJson() {
        return cmdJson;
    }

    public void setCmdJson(CmdJson cmdJson) {
        this.cmdJson = cmdJson;
    }

    public String getNickname() {
        return nickname;
    }

    public String getServerUsername() {
        return serverUsername;
    }

    public void setServerUsername(String serverUsername) {
        this.serverUsername = serverUsername;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Does not re-derive usernameType; the two fields stay as last set.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getUsernameType() {
        return usernameType;
    }

    /**
     * No range check: any int is stored, and the username is left unchanged.
     */
    public void setUsernameType(int usernameType) {
        this.usernameType = usernameType;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public int getOstype() {
        return ostype;
    }

    public void setOstype(int ostype) {
        this.ostype = ostype;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserHeadImgPath() {
        return userHeadImgPath;
    }

    public void setUserHeadImgPath(String userHeadImgPath) {
        this.userHeadImgPath = userHeadImgPath;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserBrithDay() {
        return userBrithDay;
    }

    public void setUserBrithDay(String userBrithDay) {
        this.userBrithDay = userBrithDay;
    }

    public String getUserBeatID() {
        return userBeatID;
    }

    public void setUserBeatID(String userBeatID) {
        this.userBeatID = userBeatID;
    }

    public String getPwdForUser() {
        return pwdForUser;
    }

    public void setPwdForUser(String pwdForUser) {
        this.pwdForUser = pwdForUser;
    }

    public String getPwdForDevice() {
        return pwdForDevice;
    }

    public void setPwdForDevice(String pwdForDevice) {
        this.pwdForDevice = pwdForDevice;
    }

    public String getUuidMd() {
        return uuidMd;
    }

    public void setUuidMd(String uuidMd) {
        this.uuidMd = uuidMd;
    }

    public String getSignUsernameForUser() {
        return signUsernameForUser;
    }

    public void setSignUsernameForUser(String signUsernameForUser) {
        this.signUsernameForUser = signUsernameForUser;
    }

    public String getSignUsernameForDevice() {
        return signUsernameForDevice;
    }

    public void setSignUsernameForDevice(String signUsernameForDevice) {
        this.signUsernameForDevice = signUsernameForDevice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLanguage_type() {
        return language_type;
    }

    public void setLanguage_type(String language_type) {
        this.language_type = language_type;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
