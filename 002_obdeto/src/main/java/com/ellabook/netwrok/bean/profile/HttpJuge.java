package com.ellabook.netwrok.bean.profile;

/**
 * One page of a book's comments; total counts all of them.
 */
public class HttpJuge {
    public int total;
}
