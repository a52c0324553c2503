/*
 * Declares an empty class with no members.
 */
package com.fenrorex.education.study.util

class Test
