/*
 * A marker exception with no message or cause, so catch sites can tell it apart only by its type.
 */
package com.teldafen.mobile.yyanchor.component.viewmodule

class LabelEmptyException : Exception()
