package com.ellabook.project.ellareader.bean.picbook;

/**
 * Whether to greet the user with the recommended picture books, and how many there are.
 */
public class HttpPicBookPopInfo {
    public boolean needPopup;
    public String name;
    public int picBookNum;
}
