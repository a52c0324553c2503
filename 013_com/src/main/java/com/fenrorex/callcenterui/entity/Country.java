/*
 * Entity class with no fields or methods.
 */
package com.fenrorex.callcenterui.entity;

public class Country {
}
