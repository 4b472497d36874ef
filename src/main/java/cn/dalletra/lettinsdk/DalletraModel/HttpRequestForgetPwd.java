/*
 * Serializable request body for resetting passwords. It carries a username, an activity code,
 * separate password values for the user and the device, a uuidMd value, a password and two signed
 * username values, each stored unchanged by a plain setter. No value is checked or derived here,
 * so the caller must fill each field the request needs before sending it. toString reports every
 * field in declaration order.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

/**
 * Description：forget pwd reset user and device pwd
 */
public class HttpRequestForgetPwd implements Serializable {

    /**
     * All eight fields start as null and stay null until their setter runs. Nothing here ties
     * pwdForUser, pwdForDevice and password together, so each must be set on its own.
     */
    private String username;
    private String activity_code;
    private String pwdForUser;
    private String pwdForDevice;
    private String uuidMd;
    private String password;
    private String signUsernameForUser;
    private String signUsernameForDevice;

    @Override
    public String toString() {
        // String concatenation renders an unset field as the word null inside quotes, for example
        // username='null' when setUsername was never called.
        return "HttpRequestForgetPwd{" +
                "username='" + username + '\'' +
                ", activity_code='" + activity_code + '\'' +
                ", pwdForUser='" + pwdForUser + '\'' +
                ", pwdForDevice='" + pwdForDevice + '\'' +
                ", uuidMd='" + uuidMd + '\'' +
                ", password='" + password + '\'' +
                ", signUsernameForUser='" + signUsernameForUser + '\'' +
                ", signUsernameForDevice='" + signUsernameForDevice + '\'' +
                '}';
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
}
