package com.ellabook.project.ellareader.book.bean;

import java.io.Serializable;

import ellax.bookmanager.ReaderResource;

/**
 * A book the reader can download and open.
 */
public interface BookContainer extends Serializable {

    String getBookName();

    String getBookCode();

    String getBookType();

    String getBookLevel();

    String getResourceCode();

    String getBookResourceVersion();

    String getBookReaderVersion();

    int getDiamondNum();

    int getPassNum();

    long getId();

    String getBookCover();

    String getMissionCode();

    /** Pages readable before buying. */
    int getTryReadPage();

    ReaderResource getMainResource();

    boolean isPublicResource();
}
