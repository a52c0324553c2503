package com.ellabook.project.base;

/**
 * The signed-in user as the server describes it; cached by SPConstantConfig.
 */
public class HttpUserInfo {
    public String uid;
    public String ename;
    public String age;
    public String avatar;
    /** Reading (lexile) level code; empty while the user has not been ranked. */
    public String level;
    /** Energy stones, the in-app exchange currency. */
    public String stone;
    public int vipRemainDays;
    public AccountDto accountDto = new AccountDto();

    public static class AccountDto {
        public float balance;
    }
}
