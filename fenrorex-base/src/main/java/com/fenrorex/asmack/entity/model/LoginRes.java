package com.fenrorex.asmack.entity.model;

/**
 * The push server's login answer: the account and its token.
 */
public class LoginRes {
    private String username;
    private String token;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
