/*
 * Carries an effect path and its grade through the playback priority queue, which uses compareTo
 * to order entities.
 */
package com.teldafen.mobile.yyanchor.revenue.gift;

import org.jetbrains.annotations.NotNull;

public class ArEntity implements Comparable {
    public int grade;//用于排序
    public String rawPath;
    public String path;
    public String textResPath = "";
    public String artype = "";

    @Override
    public int compareTo(@NotNull Object another) {
        ArEntity p = (ArEntity) another;
        // Orders by descending grade: comparing grade 3 with grade 1 gives 1 - 3 = -2, so grade 3
        // is taken first.
        return p.grade - this.grade;
    }

    public ArEntity(String path, int grade) {
        this.path = path;
        this.grade = grade;
    }

    @Override
    public String toString() {
        return "ArEntity{" +
                "grade=" + grade +
                ", artype=" + artype +
                ", path='" + path + '\'' +
                ", textResPath='" + textResPath +
                '}';
    }
}
