/*
 * visitAllEntries hands the visitor each non-null entry inside every D found among the values of
 * container.g, and skips items of other kinds. visitAll wraps the visitor in VisitUtils$1, so the
 * visitor receives the unwrapped values instead. findFirstElement returns the first t in
 * source.a(), or null when there is none.
 */
package com.alibaba.android.dingtalk.scan.utils;

import b.a.a.a.D;
import b.a.a.a.E;
import b.a.a.a.a_2;
import b.a.a.a.j;
import b.a.a.a.o;
import b.a.a.a.t;

import java.util.Iterator;

public class VisitUtils {
   public static void visitAll(j container, VisitUtils$Visitor visitor) {
      visitAllEntries(container, new VisitUtils$1(visitor));
   }

   public static void visitAllEntries(j container, VisitUtils$Visitor visitor) {
      Iterator items = container.g.values().iterator();

      while(items.hasNext()) {
         a_2 item = (a_2)items.next();
         if (item instanceof D) {
            D group = (D)item;
            Iterator entries = group.j().values().iterator();

            while(entries.hasNext()) {
               E entry = (E)entries.next();
               if (entry != null) {
                  visitor.onVisit(entry);
               }
            }
         }
      }

   }

   public static t findFirstElement(o source) {
      Iterator iterator = source.a().iterator();

      while(iterator.hasNext()) {
         a_2 item = (a_2)iterator.next();
         if (item instanceof t) {
            return (t)item;
         }
      }

      return null;
   }
}
