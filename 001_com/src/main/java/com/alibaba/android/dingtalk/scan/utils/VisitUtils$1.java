/*
 * Adapts a visitor so each entry is unwrapped before the delegate sees it. When m() is true, every
 * value of f() is passed on one by one; otherwise the single value from d() is passed.
 */
package com.alibaba.android.dingtalk.scan.utils;

import b.a.a.a.E;
import b.a.a.a.u;

import java.util.Iterator;

final class VisitUtils$1 implements VisitUtils$Visitor {
   final VisitUtils$Visitor delegate;

   VisitUtils$1(VisitUtils$Visitor delegate) {
      this.delegate = delegate;
   }

   public void onVisit(E entry) {
      if (entry.m()) {
         Iterator iterator = entry.f().values().iterator();

         while(iterator.hasNext()) {
            u child = (u)iterator.next();
            this.delegate.onVisit(child);
         }
      } else {
         Object value = entry.d();
         this.delegate.onVisit(value);
      }

   }

   @Override
   public void onVisit(Object item) {
      this.onVisit((E)item);
   }
}
