/*
 * A serializable bean that carries the change-password request fields as plain strings, each set
 * and read through its own getter and setter. Nothing is checked, derived or defaulted, so a field
 * that was never set reads back as null.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

/**
 * The change-password request: the verification code, the new user password and its signature,
 * and the session (token, id).
 */
public class HttpModifyPwdModel implements Serializable {
    private String username;
    private String activity_code;
    private String pwdForUser;
    /**
     * Held exactly as the caller sets it; the class neither computes this signature nor checks it
     * against pwdForUser or username.
     */
    private String signUsernameForUser;
    private String token;
    private String id;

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

    public String getSignUsernameForUser() {
        return signUsernameForUser;
    }

    public void setSignUsernameForUser(String signUsernameForUser) {
        this.signUsernameForUser = signUsernameForUser;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
