package com.alibaba.android.arouter.compiler.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * Process-wide log of the processors: messages go to the javac Messager handed to initLogger,
 * or to the console before that.
 */
public class Logger {
    private static final String PREFIX = "ARouter::Compiler ";
    private static Messager msg;

    public static void initLogger(Messager messager) {
        msg = messager;
    }

    public static void info(CharSequence info) {
        print(Diagnostic.Kind.NOTE, info.toString());
    }

    public static void warning(CharSequence warning) {
        print(Diagnostic.Kind.WARNING, warning.toString());
    }

    public static void error(CharSequence error) {
        print(Diagnostic.Kind.ERROR, "An exception is encountered, [" + error + "]");
    }

    public static void error(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        error((CharSequence) trace.toString());
    }

    private static void print(Diagnostic.Kind kind, String text) {
        if (msg != null) {
            msg.printMessage(kind, PREFIX + text);
        } else {
            System.out.println(kind + ": " + PREFIX + text);
        }
    }
}
