package com.ellabook.project.ellareader.book.bean;

import java.io.Serializable;

/**
 * Store facts that travel with a book's resource.
 */
public class BookExtraInfo implements Serializable {
    public String bookName;
    public String levelCode;
    public String goodsCode;
    public String picBookCode;

    public BookExtraInfo(String bookName, String levelCode, String goodsCode, String picBookCode) {
        this.bookName = bookName;
        this.levelCode = levelCode;
        this.goodsCode = goodsCode;
        this.picBookCode = picBookCode;
    }
}
