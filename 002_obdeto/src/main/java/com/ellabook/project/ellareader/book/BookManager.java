package com.ellabook.project.ellareader.book;

/**
 * The reader's name for the book store on this device; it is ellax.bookmanager.BookManager.
 */
public class BookManager extends ellax.bookmanager.BookManager {
}
