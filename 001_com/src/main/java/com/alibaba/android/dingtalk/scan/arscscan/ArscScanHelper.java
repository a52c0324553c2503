package com.alibaba.android.dingtalk.scan.arscscan;

import b.a.a.a.a_2;
import b.a.a.a.j;
import b.a.a.a.o;
import b.a.a.a.t;

import com.alibaba.android.dingtalk.scan.utils.VisitUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ArscScanHelper {
    /** Prints every value of every package in a resources.arsc file. */
    public static void scan(File arscFile) throws IOException {
        t table = VisitUtils.findFirstElement(new o(Files.readAllBytes(arscFile.toPath())));
        if (table == null) {
            return;
        }
        for (a_2 chunk : table.g.values()) {
            if (chunk instanceof j) {
                VisitUtils.visitAll((j) chunk, new ArscScanHelper$1());
            }
        }
    }
}
